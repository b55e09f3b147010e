/*
 * Groups a question with its topic and a message that may be null.
 */
package app.community.entity

import app.community5.CommunityMessageEntity
import app.community5.CommunityQuestionEntity
import app.community.topic.Topic

data class CommunityQuestionWithTopicAndMessageEntity(
    val question: CommunityQuestionEntity,
    val topic: Topic,
    val message: CommunityMessageEntity?,
)
