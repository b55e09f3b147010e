package app.content2

/**
 * Id of a community message on the device: the local row id and, once the server has it, the
 * server's MessageId.
 */
data class MessageId2(@JvmField val id: Long, @JvmField val messageId: MessageId?) {
    companion object {
        /** The same local id with the server id [serverId] set. */
        @JvmStatic
        fun withValue(id: MessageId2, serverId: Int): MessageId2 = MessageId2(id.id, MessageId(serverId))
    }
}
