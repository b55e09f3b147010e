/*
 * Identifies an answer together with the question it belongs to.
 */
package app.domain

data class AnswerIdUi(
    val answerId: String,
    val questionId: String
)
