package app.questionnaire

/**
 * An answer's id within its question (the server's answer id).
 */
@JvmInline
value class AnswerId(val value: String)
