package app.popular

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import app.analytics2.OpenQuestionDiscussion
import app.analytics2.OpenTopic
import app.analytics2.QuestionClick
import app.analytics2.TopicClick
import app.community3.CommunityQuestionViewModel
import app.community6.CommunityQuestionLoaded
import app.community6.CommunityTextMessageUi
import app.community8.CommunityQuestionLists
import app.content2.QuestionId
import app.data.DataCoordinator
import app.data.FollowedQuestionDao
import app.network3.NetworkApi
import app.network3.QuestionRepository
import app.network3.anonymousToken
import app.network3.appClient
import app.screen4.AppLoaderRunner
import app.topic2.CommunitySavedViewModel
import app.user.LoggedIn
import app.user.ServerUserId
import app.user.SyncType
import app.user.UserAvatar
import app.user.UserEmail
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
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The community tab's popular and saved segments through their view models on the backend stand-in: the
 * popular questions are paged from the API into Room and listed most liked first, a question tap opens its discussion
 * and a topic tap its page; the saved segment lists the questions the user follows, and only those.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CommunityQuestionListsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and database, and
     * stop tears both down.
     */
    private val server = BackendServer.start()
    /**
     * Main-thread queries are allowed because the test reads the database directly from the
     * runBlocking thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
        .allowMainThreadQueries().build()

    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        database.close()
        server.stop()
    }

    /**
     * Polls every 20 ms and throws a timeout cancellation after 30 s if the check never holds.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(30_000) { while (!check()) delay(20) }

    private suspend fun setUp(device: String): Triple<io.ktor.client.HttpClient, CommunityQuestionViewModel, UserRepositoryImpl> {
        // Each test passes a different device string when it asks for its anonymous token.
        val token = anonymousToken(server, device)
        val client = appClient(server, 1, token)
        // The user repository talks through a second client built with the same token.
        val users = UserRepositoryImpl(Dispatchers.IO, database.getNetworkMonitor(), NetworkApi(appClient(server, 2, token), 0))
        return Triple(client, CommunityQuestionViewModel(DataCoordinator(client, FollowedQuestionDao(database), Dispatchers.IO)), users)
    }

    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.present(paging: Flow<*>): PagingDataPresenter<Any> {
        val presenter = object : PagingDataPresenter<Any>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        launch(Dispatchers.Main) { (paging as Flow<PagingData<Any>>).collectLatest { presenter.collectFrom(it) } }
        return presenter
    }

    /**
     * Throws ClassCastException if any loaded item is of another type.
     */
    private fun PagingDataPresenter<Any>.ids() = snapshot().items.map { (it as CommunityQuestionLoaded).questionId }

    @Test
    fun popularQuestionsAreStoredAndListedMostLikedFirst() = runBlocking {
        val (client, questions, users) = setUp("device-33")
        val vm = CommunityPopularViewModel(CommunityQuestionLists(client, database, Dispatchers.IO), questions, users)
        val listed = present(vm.currentState.pagingPopular.pagingPopular)

        // The first popular page, fetched straight from the API, is the reference for checking the
        // listed order.
        val expected = QuestionRepository(client).fetchQuestionsPageByType(CommunityQuestionLists.POPULAR_TYPE, 0).getOrThrow().data
        until { listed.size >= expected.size }
        // Only the first page's length is compared, because more pages may have loaded by then.
        assertEquals(expected.map { it.questionId }, listed.ids().take(expected.size))
        // Every listed question must have exactly one anchor row in Room.
        val stored = database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM community_popular_question_anchor").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(listed.size, stored)
        // A question's most popular message shows under it.
        val answered = expected.first { it.mostPopularMessage != null }
        val shown = listed.snapshot().items.first { (it as CommunityQuestionLoaded).questionId == answered.questionId } as CommunityQuestionLoaded
        assertEquals(answered.mostPopularMessage!!.text, (shown.question.message as CommunityTextMessageUi).text)

        val first = listed.snapshot().items.first() as CommunityQuestionLoaded
        vm.onAction(QuestionClick(QuestionId(first.questionId)))
        // Each click must emit its navigation event before the next action is sent.
        assertEquals(OpenQuestionDiscussion(QuestionId(first.questionId)), vm.events.first())
        vm.onAction(TopicClick(first.question.topic.topicId.id))
        assertEquals(OpenTopic(first.question.topic.topicId.id), vm.events.first())
        // Stops the presenter collector; without this, runBlocking would wait on it forever.
        coroutineContext.cancelChildren()
    }

    @Test
    fun savedQuestionsAreTheFollowedOnes() = runBlocking {
        val (client, questions, users) = setUp("device-33-saved")
        val popular = QuestionRepository(client).fetchQuestionsPageByType(CommunityQuestionLists.POPULAR_TYPE, 0).getOrThrow().data
        // Takes the second popular question, so the page must hold at least two.
        val followed = popular[1].questionId
        // The saved list is expected to hold this question afterwards, so the test relies on
        // refreshAnswers succeeding and leaving it followed.
        assertEquals(null, questions.refreshAnswers(QuestionId(followed)).exceptionOrNull())

        val vm = CommunitySavedViewModel(CommunityQuestionLists(client, database, Dispatchers.IO), questions, users)
        val listed = present(vm.currentState.pagingSaved.pagingSaved)
        until { listed.size > 0 }
        // The list must be exactly this one question, not just contain it.
        assertEquals(listOf(followed), listed.ids())
        assertEquals(true, (listed.snapshot().items.single() as CommunityQuestionLoaded).question.isFollowed)
        coroutineContext.cancelChildren()
    }

    @Test
    fun signingInAsksThePopularListForARefresh() = runBlocking {
        val (client, questions, users) = setUp("device-33-login")
        val vm = CommunityPopularViewModel(CommunityQuestionLists(client, database, Dispatchers.IO), questions, users)
        // Before any sign-in, the manual refresh flag is off.
        assertFalse(vm.currentState.isNeedToStartRefreshManually)
        // Room sets up the view model's new table observer asynchronously; a write that lands before it is not seen
        // (failed once in a two-core CI run), so the sign-in is stored again until the view model sees it.
        repeat(3) {
            if (!vm.currentState.isUserLoggedIn) {
                users.saveLoggedInUser(LoggedIn("u1", ServerUserId(7), UserEmail("ann@example.com"), "Ann", UserAvatar.FOX, SyncType.SYNC, null))
                withTimeoutOrNull(5_000) { until { vm.currentState.isUserLoggedIn } }
            }
        }
        // Throws if the view model missed all three stored sign-ins.
        until { vm.currentState.isUserLoggedIn }
        assertEquals(true, vm.currentState.isNeedToStartRefreshManually)
        coroutineContext.cancelChildren()
    }
}
