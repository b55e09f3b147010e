package app.chat.events

/**
 * A reply-screen effect that opens a dialog, such as the error dialog of [ShowError].
 */
abstract class DialogEvent
