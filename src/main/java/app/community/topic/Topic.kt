package app.community.topic

/** The stored topic preview (table community_topic_preview), as the question entities name it. */
typealias Topic = topic.Topic

/** The stored topic details (table community_topic_details). */
typealias CommunityTopicDetailsEntity = topic.CommunityTopicDetailsEntity
