package community

/**
 * The community messages the user sent, kept in the local community_message table and synced with the
 * server. UpdateCommunityMessageStatusAfterAddedWorker marks a sent message as processed by the mystery game;
 * the repository's suspend blocks (input.pointer.PointerCoroutine) read its local data source.
 */
interface CommunityMessageRepository {
    /** The local data source of the community_message table (a CommunityMessageLocalDataSource). */
    val localDataSource: Any

    /** The internal id of a sent message the game has not processed yet, or null when there is none. */
    suspend fun getUnprocessedSentMessageId(): Long?

    /** Marks the message as processed by the game; null when no message has that id. */
    suspend fun setMessageInGameProcessed(messageId: Long): Any?
}
