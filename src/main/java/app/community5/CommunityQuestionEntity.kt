/*
 * Holds one community question: topic, images, like and comment counts, and an optional most
 * popular message id.
 */
package app.community5

data class CommunityQuestionEntity(
    val questionId: Int,
    val topicId: Int,
    val name: String,
    val image: String,
    val thumbnail: String,
    val totalLikes: Int,
    val totalComments: Int,
    val isLiked: Boolean,
    val isNew: Boolean,
    val mostPopularMessageId: Int?,
)
