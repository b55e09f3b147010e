package app.questionnaire

/**
 * A question's optional subtitle (the server's description).
 */
@JvmInline
value class QuestionDescription(val value: String)

/** The name [Question] gives its subtitle. */
typealias QuestionSubTitle = QuestionDescription
