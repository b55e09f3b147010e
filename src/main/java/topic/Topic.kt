package topic

/** Stored preview of a community topic (table community_topic_preview). */
data class Topic(
    val topicId: Int,
    val name: String,
    val thumbnail: String,
)
