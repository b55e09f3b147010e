package app.questionnaire

/**
 * An answer's optional subtitle (the server's description).
 */
@JvmInline
value class AnswerDescription(val value: String)

/** The name [Answer] gives its subtitle. */
typealias AnswerSubTitle = AnswerDescription
