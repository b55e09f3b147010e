package community

/**
 * The community messages the user sent, kept in the local community_message table and synced with the
 * server. UpdateCommunityMessageStatusAfterAddedWorker takes the server's copy of a posted message into its row
 * (app.community2.PostedMessageRepository); the first commit's suspend blocks (input.pointer.PointerCoroutine) read its local data source.
 */
interface CommunityMessageRepository {
    /** The local data source of the community_message table (a CommunityMessageLocalDataSource). */
    val localDataSource: Any

    /** The internal id of the sent message to bring up to date, or null when there is none. */
    suspend fun getUnprocessedSentMessageId(): Long?

    /** Brings the message's row up to date with the server's copy; null when that fails. */
    suspend fun setMessageInGameProcessed(messageId: Long): Any?
}
