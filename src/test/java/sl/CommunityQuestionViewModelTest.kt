/*
 * Drives CommunityQuestionViewModel against a BackendServer and an in-memory Room database, and
 * watches its paged message list through a PagingDataPresenter as a screen would. viewModel()
 * wires one ktor client, whose HttpSend interceptor records every request URL in requested, into
 * DataCoordinator and CommunityMessageManager. It gives UserRepositoryImpl a second client, whose
 * requests are not recorded. Each test sets Main to an UnconfinedTestDispatcher and sends actions
 * through onAction. It then polls with until(), because the work runs on Dispatchers.IO and the
 * server. stop() resets Main, closes the database and stops the server.
 */
package sl

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import app.actions5.OnErrorWhileSend
import app.actions5.LikeQuestionClick
import app.actions5.MessageSortSelectedTab
import app.actions5.OnUpdateMessage
import app.actions5.SendMessageClick
import app.community2.CommunityMessageManager
import app.community3.CommunityQuestionInteractor
import app.community6.CommunityMessageUi
import app.community6.ErrorMessageStyle
import app.community6.DislikeAction
import app.community6.LikeAction
import app.data.CommunityQuestionStore
import app.data.DataCoordinator
import app.data.FollowedQuestionDao
import app.model.ui.MessageType
import app.network3.NetworkApi
import app.network3.QuestionRepository
import app.network3.anonymousToken
import app.network3.appClient
import com.cyridex.database.OnSkinDatabase
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import data.UserRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Question discussion through its view model, on the backend stand-in: the popular messages show, a
 * message written and sent joins the list, a like of the question shows in the header and reaches the backend;
 * the "mine" tab lists the user's own messages only;
 * a message the backend refuses stays in the list with its error (and retry) style and the screen hears of it.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CommunityQuestionViewModelTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server and
     * database.
     */
    private val server = BackendServer.start()
    /**
     * allowMainThreadQueries lets Room run queries on the test's thread without its main-thread
     * check.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        Dispatchers.resetMain()
        database.close()
        server.stop()
    }

    /** The addresses the view model's client asked for. */
    private val requested = java.util.Collections.synchronizedList(mutableListOf<String>())

    private fun viewModel(token: String, questionId: Int): CommunityQuestionViewModel {
        val client = appClient(server, 1, token)
        // The URL is recorded before the request is sent, so requests that fail are listed too;
        // the list is synchronized because requests arrive from IO threads.
        client.plugin(HttpSend).intercept { request -> requested += request.url.buildString(); execute(request) }
        val coordinator = DataCoordinator(client, FollowedQuestionDao(database), Dispatchers.IO)
        // This repository uses its own client without the interceptor, so its calls never appear
        // in requested.
        val users = UserRepositoryImpl(Dispatchers.IO, database.getNetworkMonitor(), NetworkApi(appClient(server, 2, token), 0))
        return CommunityQuestionViewModel(
            questionId,
            CommunityQuestionInteractor(coordinator, CommunityQuestionStore(database, Dispatchers.IO)),
            CommunityMessageManager(client, database, users),
            SavedStateHandle(),
            users,
        )
    }

    /** Shows the view model's message list as a screen would and answers the items on show. */
    @Suppress("UNCHECKED_CAST")
    private fun kotlinx.coroutines.CoroutineScope.shown(vm: CommunityQuestionViewModel): PagingDataPresenter<CommunityMessageUi> {
        // Presentation events are not needed: size and snapshot() read the presenter's own copy of
        // the items.
        val presenter = object : PagingDataPresenter<CommunityMessageUi>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommunityMessageUi>) {}
        }
        // collectLatest drops the previous PagingData when a new one arrives, for example after a
        // tab change. The collector runs in the test's runBlocking scope until cancelChildren.
        launch(Dispatchers.Main) { (vm.currentState.pagingMessage.pagingMessage as Flow<PagingData<CommunityMessageUi>>).collectLatest { presenter.collectFrom(it) } }
        return presenter
    }

    /**
     * Polls every 20 ms; if the check is still false after 30 s, withTimeout throws and the test
     * fails.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(30_000) { while (!check()) delay(20) }

    @Test
    fun showsSendsAndLikes() = runBlocking {
        // Set before the view model is built, so its viewModelScope work and the presenter run on
        // this dispatcher.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val token = anonymousToken(server, "device-35")
        val questionId = QuestionRepository(appClient(server, 1, token)).fetchQuestionsPageByType(2, 0).getOrThrow().data.first().questionId
        val vm = viewModel(token, questionId)
        val list = shown(vm)
        run {
            // Waits for the first page before acting, so later list checks see loaded data.
            until { list.size > 0 }
            assertTrue(requested.toString(), requested.any { "/messages/" in it && "per_page=25" in it })
            vm.onAction(OnUpdateMessage("  My skin loves this  "))
            vm.onAction(SendMessageClick)
            // The input is padded with spaces, so the list item is matched on the trimmed text. A
            // non-null messageId shows that the server has stored the message.
            until { list.snapshot().items.any { it.text == "My skin loves this" && it.messageId.messageId != null } }
            assertEquals("", vm.currentState.message)

            until { vm.currentState.questionInfo.questionId.id == questionId }
            val liked = vm.currentState.questionInfo.like.isLiked
            // Sends the opposite of the current like state, so the test passes whichever state the
            // question starts in.
            vm.onAction(LikeQuestionClick(if (liked) DislikeAction(questionId) else LikeAction(questionId)))
            until { vm.currentState.questionInfo.like.isLiked != liked }
            // A fresh client reads the question back, which confirms that the like reached the
            // server and not only the view model's state.
            assertEquals(!liked, QuestionRepository(appClient(server, 1, token)).fetchQuestionHistory(questionId).getOrThrow().single().isLiked)

            // The "mine" tab lists only the user's own messages (GET .../messages/mine).
            vm.onAction(MessageSortSelectedTab(MessageType.BY_ME))
            // Every item must be the user's own message; a non-empty check alone could pass on the
            // old popular list.
            until { list.snapshot().items.let { it.isNotEmpty() && it.all { m -> m.text == "My skin loves this" } } }
            assertTrue(requested.toString(), requested.any { "/messages/mine" in it })
        }
        // Cancels the presenter's collector; without this, runBlocking would wait for it forever.
        coroutineContext.cancelChildren()
    }

    @Test
    fun aRefusedMessageStaysWithItsError() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val token = anonymousToken(server, "device-35b")
        val questionId = QuestionRepository(appClient(server, 1, token)).fetchQuestionsPageByType(1, 0).getOrThrow().data.first().questionId
        val vm = viewModel(token, questionId)
        val list = shown(vm)
        run {
            until { list.size > 0 }
            // 2001 characters, one more than the server accepts, so the send is refused.
            vm.onAction(OnUpdateMessage("x".repeat(2001)))
            vm.onAction(SendMessageClick)
            // events.first() suspends until the view model emits its first event, which must be
            // the send error.
            assertTrue(vm.events.first() is OnErrorWhileSend)
            until { list.snapshot().items.any { it.text.length == 2001 && it.type == ErrorMessageStyle.ERROR } }
        }
        coroutineContext.cancelChildren()
    }
}
