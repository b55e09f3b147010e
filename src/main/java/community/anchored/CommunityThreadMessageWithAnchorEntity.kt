/*
 * Pairs a DiscussionMessage anchor with a CommunityMessageEntity; both values are non-null and
 * required.
 */
package community.anchored

import anchor.DiscussionMessage
import app.community5.CommunityMessageEntity

data class CommunityThreadMessageWithAnchorEntity(
    val anchor: DiscussionMessage,
    val message: CommunityMessageEntity,
)
