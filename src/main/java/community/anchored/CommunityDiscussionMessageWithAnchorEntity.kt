package community.anchored

import anchor.DiscussionAnchor
import app.community5.CommunityMessageEntity

/**
 * The same message under different anchors gives unequal entities.
 */
data class CommunityDiscussionMessageWithAnchorEntity(
    val anchor: DiscussionAnchor,
    val message: CommunityMessageEntity
)

/** A discussion message with its anchor, as the community paging mapper (kind 4) names it. */
typealias CommunityQuestionMessageWithAnchorEntity = CommunityDiscussionMessageWithAnchorEntity
