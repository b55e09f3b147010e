/*
 * Pairs a QuestionPosition anchor with a followed-question full entity; neither field may be null.
 */
package community.anchored

import anchor.QuestionPosition
import app.community.entity.CommunityFollowedQuestionFullEntity

data class CommunitySavedQuestionWithAnchorEntity(
    val anchor: QuestionPosition,
    val followQuestion: CommunityFollowedQuestionFullEntity
)
