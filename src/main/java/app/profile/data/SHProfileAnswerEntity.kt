/*
 * Immutable answer record, linked to its question by questionId, with a selection flag.
 */
package app.profile.data

data class SHProfileAnswerEntity(
    val id:String,
    val questionId: String,
    val title: String,
    val subTitle: String?,
    val answerLevel:Int,
    val questionLevel:Int,
    val icon: String?,
    val isSelected: Boolean
)
