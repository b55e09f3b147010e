/*
 * Gathers a question's topic, info, like state, comment total, follow flag and message.
 */
package app.community6

import app.model2.ItemDescriptor

data class CommunityQuestionUi(
    val topic: CommunityTopicUi,
    val info: CommunityQuestionInfoUi,
    val like: CommunityLikeUi,
    val totalComments: ItemDescriptor,
    val isFollowed: Boolean,
    val message: UiUtils
)
