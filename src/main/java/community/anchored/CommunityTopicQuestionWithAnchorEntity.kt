/*
 * Pairs a TopicQuestionPlacement anchor with a full question entity; neither field is nullable.
 */
package community.anchored

import anchor.TopicQuestionPlacement
import app.community.entity.CommunityQuestionFullEntity

data class CommunityTopicQuestionWithAnchorEntity(
    val anchor: TopicQuestionPlacement,
    val fullQuestion: CommunityQuestionFullEntity
)
