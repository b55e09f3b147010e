package app.content2

/** A topic as a click hands it on (its id): the topic id, IdFormatter. */
typealias TopicRef = IdFormatter
