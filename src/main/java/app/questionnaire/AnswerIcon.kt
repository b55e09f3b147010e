package app.questionnaire

/**
 * An answer's optional icon key as stored with the answer.
 */
@JvmInline
value class AnswerIcon(val value: String)
