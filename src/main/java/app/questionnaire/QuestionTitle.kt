package app.questionnaire

/**
 * A question's title as shown in the questionnaire.
 */
@JvmInline
value class QuestionTitle(val value: String)
