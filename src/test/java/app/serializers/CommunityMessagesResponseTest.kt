/*
 * Runs the community answer and message calls against a local BackendServer, through a remote
 * source built by anonymousRemote for a given device id. The first test posts two answers and
 * reads the status the backend gives each one. It then adds a reply to a thread and reads the
 * thread back. The second test works on the first reply of that thread, reading its like count and
 * liked flag after each call. Each test stops the server in finally, so a failed assertion does
 * not leave it running.
 */
package app.serializers

import app.network3.anonymousRemote
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendServer

/** Question discussion and message thread, through the app's CosmeticsRemoteSource. */
class CommunityMessagesResponseTest {
    @Test
    fun postsMessagesPublishedOrRejectedAndAReplyJoinsTheThread() = runBlocking {
        val server = BackendServer.start()
        try {
            val remote = anonymousRemote(server, "device-3")
            // Both posts go to question 11 and only their text differs. One comes back
            // AUTO_PUBLISHED with a publish time, the other AUTO_REJECTED with none.
            val published = remote.addAnswer(11, PostCommunityAddMessageRequest("SPF every morning")).getOrThrow()
            val rejected = remote.addAnswer(11, PostCommunityAddMessageRequest("this is a scam")).getOrThrow()
            assertEquals(CommunityPopularMessageStatus.AUTO_PUBLISHED, published.status)
            assertNotNull(published.publishedAt)
            assertEquals(CommunityPopularMessageStatus.AUTO_REJECTED, rejected.status)
            assertNull(rejected.publishedAt)

            remote.addMessage(1001, PostCommunityAddMessageRequest("Same routine here")).getOrThrow()
            // This reads page 0 with size 20 of thread 1001. The existing reply comes first and
            // the one just added comes last.
            val thread = remote.loadMessages(1001, 0, 20).getOrThrow().data.map { it.text }
            assertEquals(listOf("Agreed, simple works best.", "Same routine here"), thread)
        } finally {
            server.stop()
        }
    }

    /** A liked reply counts one more like and shows as mine until unliked; liking a missing message fails. */
    @Test
    fun likesAReplyUntilUnliked() = runBlocking {
        val server = BackendServer.start()
        try {
            val remote = anonymousRemote(server, "device-36")
            // The local function reloads the first reply on each call, so every check reads the
            // server's current counters rather than the copy kept in before.
            fun reply() = runBlocking { remote.loadMessages(1001, 0, 20).getOrThrow().data.first() }
            val before = reply()
            // Going by the assertions, markMessageRead adds this device's like to the reply and
            // fetchMessages below takes it away again.
            remote.markMessageRead(before.messageId).getOrThrow()
            // The liked flag is mapped to 1 or 0 so that count and flag compare in one
            // assertEquals. For example, a reply at 4 likes must read [5, 1] here and [4, 0] after
            // the second call.
            assertEquals(listOf(before.totalLikes + 1, 1), reply().let { listOf(it.totalLikes, if (it.isLiked) 1 else 0) })
            remote.fetchMessages(before.messageId).getOrThrow()
            assertEquals(listOf(before.totalLikes, 0), reply().let { listOf(it.totalLikes, if (it.isLiked) 1 else 0) })
            // For an id with no message, the call returns a failed Result instead of throwing.
            assertTrue(remote.markMessageRead(999999).isFailure)
        } finally {
            server.stop()
        }
    }
}
