package topic

/** Stored details of a community topic (table community_topic_details). */
data class CommunityTopicDetailsEntity(
    val topicId: Int,
    val image: String,
    val description: String,
)
