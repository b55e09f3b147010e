/*
 * Holds a question's id, name, and full and thumbnail image URLs.
 */
package app.community6

data class CommunityQuestionInfoUi(
    val questionId: Int,
    val questionName: String,
    val imageUrl: String,
    val thumbnailUrl: String,
)
