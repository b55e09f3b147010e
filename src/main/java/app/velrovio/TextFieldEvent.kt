package app.velrovio

/**
 * An input event of the report-a-mistake form: the message text, its focus and the picked or
 * removed images.
 */
interface TextFieldEvent
