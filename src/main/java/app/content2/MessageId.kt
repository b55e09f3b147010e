package app.content2

/**
 * Server id of a community message.
 */
data class MessageId(@JvmField val id: Int)
