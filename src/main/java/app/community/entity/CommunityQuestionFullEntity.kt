/*
 * Groups a question with its topic, an optional message and an optional followed record; either
 * nullable part may be missing independently.
 */
package app.community.entity

import app.community5.CommunityFollowedQuestionEntity
import app.community5.CommunityMessageEntity
import app.community5.CommunityQuestionEntity
import app.community.topic.Topic

data class CommunityQuestionFullEntity(
    val question: CommunityQuestionEntity,
    val topic: Topic,
    val message: CommunityMessageEntity?,
    val followed: CommunityFollowedQuestionEntity?,
)
