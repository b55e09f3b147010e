package app.questionnaire

/**
 * An answer's title as shown in the questionnaire.
 */
@JvmInline
value class AnswerTitle(val value: String)
