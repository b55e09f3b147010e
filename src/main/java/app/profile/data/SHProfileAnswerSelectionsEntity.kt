/*
 * Pairs a question id with an answer id, level and selection flag.
 */
package app.profile.data

data class SHProfileAnswerSelectionsEntity(
    val questionId: String,
    val answerId:String,
    val questionLevel: Int,
    val isSelected: Boolean
)
