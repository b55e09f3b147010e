package app.topic.model

/** A stored community topic, the same as [topic.Topic]. */
typealias Topic = topic.Topic
