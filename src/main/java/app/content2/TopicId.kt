package app.content2

/**
 * The community topic id is IdFormatter (its toString already prints "TopicId(id=...)"); the topic UI and
 * the question toString name it TopicId / TopicIdFormatter.
 */
typealias TopicId = IdFormatter

typealias TopicIdFormatter = IdFormatter
