/*
 * Holds a topic's id, name and image string for display.
 */
package app.community6

import app.content2.TopicId

data class CommunityTopicUi(
    val topicId: TopicId,
    val topicName: String,
    val topicImage: String,
)
