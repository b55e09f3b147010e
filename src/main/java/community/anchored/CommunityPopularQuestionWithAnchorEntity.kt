/*
 * Pairs a QuestionPlacement anchor with a full question entity; both fields are required and
 * non-null.
 */
package community.anchored

import anchor.QuestionPlacement
import app.community.entity.CommunityQuestionFullEntity

data class CommunityPopularQuestionWithAnchorEntity(
    val anchor: QuestionPlacement,
    val fullQuestion: CommunityQuestionFullEntity
)
