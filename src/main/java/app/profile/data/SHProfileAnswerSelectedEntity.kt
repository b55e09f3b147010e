/*
 * Pairs a question id and answer id with the answer's title.
 */
package app.profile.data

data class SHProfileAnswerSelectedEntity(
    val questionId: String,
    val answerId:String,
    val answerTitle: String,
    val questionLevel: Int,
    val isSelected: Boolean
)
