/*
 * Holds one community question with its topic, media, like and comment counts and the viewer's
 * liked, followed and new flags.
 */
package app.content2

import app.screens.imageUrlToString

data class CommunityQuestions (
    val topicId: Int,
    val topicName: String,
    val topicThumbnail: String,
    val questionsId: QuestionId,
    val questionName: String,
    val image: String,
    val thumbnail: String,
    val totalLikes: Int,
    val totalComments: Int,
    val isLiked: Boolean,
    val isFollowed: Boolean,
    val isNew: Boolean,
    val messages: Avatar?
) {

    /**
     * Local vals shadow the properties, so the template prints topicId from TopicIdFormatter and
     * the three image fields from imageUrlToString; the two names are wrapped in name labels.
     */
    override fun toString(): String {
        val topicId = TopicIdFormatter.format(topicId)
        val topicThumbnail = imageUrlToString(topicThumbnail)
        val image = imageUrlToString(image)
        val thumbnail = imageUrlToString(thumbnail)
        return "CommunityQuestions(topicId=$topicId, topicName=CommunityTopicName(value=$topicName), topicThumbnail=$topicThumbnail, questionsId=$questionsId, questionName=CommunityQuestionName(value=$questionName), image=$image, thumbnail=$thumbnail, totalLikes=$totalLikes, totalComments=$totalComments, isLiked=$isLiked, isFollowed=$isFollowed, isNew=$isNew, messages=$messages)"
    }
}
