/*
 * Drives CommunityMessageViewModel directly, with no UI. It uses a BackendServer and an in-memory
 * Room database under a plain Application. shown() collects the view model's paging flow into a
 * PagingDataPresenter on Main, which each test replaces with an UnconfinedTestDispatcher. The
 * assertions then read presenter snapshots, polling every 20 ms through until(). The collecting
 * coroutine never completes by itself, so each test cancels its children at the end; otherwise
 * runBlocking would never return. The After hook restores Main, closes the database and stops the
 * server, in that order.
 */
package app.screen4

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import app.chat.events.LikeMessageClick
import app.chat.events.MessageError
import app.chat.events.SendMessageClick
import app.chat.events.UpdateMessage
import app.community2.CommunityMessageManager
import app.community6.CommunityMessageUi
import app.community6.LikeAction
import app.content2.MessageId
import app.network3.NetworkApi
import app.network3.QuestionRepository
import app.network3.anonymousToken
import app.network3.appClient
import com.cyridex.database.OnSkinDatabase
import data.UserRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import product2.ErrorDialogType
import stubs.backend.BackendServer

/**
 * Message thread through its view model on the backend stand-in: the message answered heads the thread,
 * its replies show under it, a reply written and sent joins them and a like of a reply shows on it; a long thread
 * pages every reply once.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CommunityMessageViewModelTest {
    /**
     * No system property is set here: the clients are built from this server by appClient.
     */
    private val server = BackendServer.start()
    /**
     * allowMainThreadQueries lets database calls made on the test thread pass Room's main-thread
     * check.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        // This undoes each test's setMain, so later tests get the real Main dispatcher back.
        Dispatchers.resetMain()
        database.close()
        server.stop()
    }

    /**
     * The flow is cast to PagingData of CommunityMessageUi, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.shown(vm: CommunityMessageViewModel): PagingDataPresenter<CommunityMessageUi> {
        // The event hook does nothing, because items are read only through snapshot() and indexed
        // access.
        val presenter = object : PagingDataPresenter<CommunityMessageUi>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommunityMessageUi>) {}
        }
        // Main is unconfined here, so collection starts at once in the caller's thread;
        // collectLatest drops the previous PagingData when a new one arrives.
        launch(Dispatchers.Main) {
            (vm.currentState.pagingThreadMessage.pagingThreadMessage as Flow<PagingData<CommunityMessageUi>>).collectLatest { presenter.collectFrom(it) }
        }
        return presenter
    }

    /**
     * This throws a timeout exception if the check is still false after 30 seconds.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(30_000) { while (!check()) delay(20) }

    @Test
    fun showsTheThreadAndSendsAReply() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val token = anonymousToken(server, "device-36")
        val client = appClient(server, 1, token)
        // This picks the first question on page 0 that has a most popular message; if none has
        // one, first throws.
        val head = QuestionRepository(client).fetchQuestionsPageByType(2, 0).getOrThrow().data.first { it.mostPopularMessage != null }.mostPopularMessage!!
        val users = UserRepositoryImpl(Dispatchers.IO, database.getNetworkMonitor(), NetworkApi(appClient(server, 2, token), 0))
        val vm = CommunityMessageViewModel(head.messageId, CommunityMessageManager(client, database, users), users)
        val replies = shown(vm)

        // The head message is read only after loading ends, so the text comparison does not see an
        // empty placeholder.
        until { !vm.currentState.threadTopic.isLoading }
        assertEquals(head.text, vm.currentState.threadTopic.message.text)

        // The text must be set before the send, since SendMessageClick sends the current text.
        vm.onAction(UpdateMessage("Same here, thanks!"))
        vm.onAction(SendMessageClick)
        // Until the list reloads once more, the local copy may still show beside the published one.
        until { replies.snapshot().items.singleOrNull { it.text == "Same here, thanks!" }?.messageId?.messageId != null }
        // The send button is enabled again once the reply is sent.
        until { !vm.currentState.isMessageLoading }
        // The earlier wait guarantees that this item exists and carries the server's id.
        val reply = replies.snapshot().items.first { it.text == "Same here, thanks!" }
        assertEquals(false, reply.like.isLiked)

        // The double-bang is safe only because of the earlier wait for a non-null id.
        vm.onAction(LikeMessageClick(LikeAction(reply.messageId.messageId!!.id)))
        until { replies.snapshot().items.any { it.messageId == reply.messageId && it.like.isLiked } }

        // A reply the backend refuses stays, on top of the thread's replies, and the error dialog is asked for.
        vm.onAction(UpdateMessage("x".repeat(2001)))
        // 2001 characters is one more than a 2000 limit; this test expects the backend to refuse
        // it.
        vm.onAction(SendMessageClick)
        until { replies.snapshot().items.any { it.text.length == 2001 } }
        // The refused reply is expected at index 0, above the published replies.
        assertEquals(2001, replies.snapshot().items.first().text.length)
        // This reads the next event, which must be the common error dialog request.
        assertEquals(MessageError(ErrorDialogType.Common), withTimeout(30_000) { vm.events.first() })
        // This stops the paging collector so runBlocking can finish.
        coroutineContext.cancelChildren()
    }

    @Test
    fun pagesALongThreadOnce() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val token = anonymousToken(server, "device-36b")
        val client = appClient(server, 1, token)
        val head = QuestionRepository(client).fetchQuestionsPageByType(2, 0).getOrThrow().data.first { it.mostPopularMessage != null }.mostPopularMessage!!
        val users = UserRepositoryImpl(Dispatchers.IO, database.getNetworkMonitor(), NetworkApi(appClient(server, 2, token), 0))
        val manager = CommunityMessageManager(client, database, users)
        // All 65 replies are posted through the manager before the view model exists; getOrThrow
        // fails the test on any failed send.
        repeat(65) { manager.sendReply(MessageId(head.messageId), "Reply $it").getOrThrow() }
        val replies = shown(CommunityMessageViewModel(head.messageId, manager, users))

        // Reading the last item shown asks for the next page.
        until { replies.size.let { if (it > 0) replies[it - 1] }; replies.snapshot().items.count { it.text.startsWith("Reply ") } == 65 }
        val items = replies.snapshot().items
        // If a reply appeared on two pages, the distinct count of ids would be smaller than the
        // item count.
        assertEquals(items.size, items.map { it.messageId }.distinct().size)
        coroutineContext.cancelChildren()
    }
}
