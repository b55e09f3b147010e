/*
 * Pairs a TopicPlacement anchor with a Topic; both fields are required and non-null.
 */
package community.anchored

import anchor.TopicPlacement
import topic.Topic

data class CommunityTopicWithAnchorEntity(
    val anchor: TopicPlacement,
    val topic: Topic
)
