/*
 * Bundles a topic preview with its details, which may be null.
 */
package app.community.entity

import app.community.topic.CommunityTopicDetailsEntity
import app.community.topic.Topic

data class CommunityFullTopicEntity(
    val preview: Topic,
    val details: CommunityTopicDetailsEntity?,
)
