/*
 * Drives CommunityQuestionViewModel and the tab's CommunityViewModel through a DataCoordinator, a
 * FollowedQuestionDao over an in-memory database, and a BackendServer client. Each test first
 * seeds state through the DAO, raw SQL or the server, then runs the interactor. It reads the
 * outcome back from the DAO, the interactor's state or the server. Main is made unconfined only in
 * the first test, and stop() resets it.
 */
package app.community8

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import app.community3.CommunityQuestionViewModel
import app.content2.ListState
import app.content2.QuestionId
import app.data.DataCoordinator
import app.data.FollowedQuestionDao
import app.data.sources.SourceType
import app.network3.QuestionRepository
import app.network3.anonymousToken
import app.network3.appClient
import app.tabs.CommunityAction
import app.tabs.SavedScreen
import com.cyridex.database.OnSkinDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Community tab: the tab's view model refreshes the saved questions through the question interactor
 * (the followed questions from the backend stand-in replace the stored ids) and a segment tap selects it and
 * asks for its list screen.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CommunityTabViewModelTest {
    private val server = BackendServer.start()
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        Dispatchers.resetMain()
        database.close()
        server.stop()
    }

    @Test
    fun refreshesTheSavedQuestionsAndSelectsASegment() = runBlocking {
        val client = appClient(server, 1, anonymousToken(server, "device-33"))
        // The first question of the server's first page becomes the followed one, so the test
        // needs no fixed id.
        val followed = QuestionRepository(client).fetchQuestionsPageByType(1, 0).getOrThrow().data.first().questionId
        val dao = FollowedQuestionDao(database)
        val interactor = CommunityQuestionViewModel(DataCoordinator(client, dao, Dispatchers.IO))
        // Following stores the id and registers it with the backend; a stale id stored on this device goes on refresh.
        assertEquals(Result.success(Unit), interactor.refreshAnswers(QuestionId(followed)))
        // -1 is stored only locally; the refresh must drop it while keeping the followed id.
        dao.insert(listOf(QuestionId(-1)))

        // Swapped in just before the view model is made, so work it starts on Main runs at once on
        // this thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val viewModel = CommunityViewModel(interactor)
        withTimeout(30_000) { interactor.stateFlow.first { it == ListState.Loaded } }
        // Polls the DAO until it holds exactly the followed id: [-1, followed] must become
        // [followed].
        withTimeout(30_000) { while (dao.getIds() != listOf(QuestionId(followed))) delay(20) }

        viewModel.pushAction(CommunityAction.OnSelectedTab(SourceType.SAVED))
        // Read without waiting, so the selection must already be in state when pushAction returns.
        assertEquals(SourceType.SAVED, viewModel.currentState.selectedTab)
        // assertSame because SavedScreen is a single object.
        assertSame(SavedScreen, viewModel.effects.first())
    }

    /** A question's like shows at once; one the backend refuses (no such question there) is taken back. */
    @Test
    fun takesBackALikeTheBackendRefuses() = runBlocking {
        val client = appClient(server, 1, anonymousToken(server, "device-34"))
        val remote = QuestionRepository(client)
        val liked = remote.fetchQuestionsPageByType(1, 0).getOrThrow().data.first().questionId
        // Seeds both rows with total_likes 4 and is_liked 0 straight in SQL, bypassing the DAO.
        for (id in listOf(liked, 99999)) {
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO community_question (question_id, topic_id, name, image, thumbnail, total_likes, total_comments, is_liked, is_new) VALUES (?, 1, 'q', '', '', 4, 0, 0, 0)",
                arrayOf<Any>(id),
            )
        }
        val dao = FollowedQuestionDao(database)
        val interactor = CommunityQuestionViewModel(DataCoordinator(client, dao, Dispatchers.IO))
        // upvote has to finish its local write and the server call before returning, since the
        // counts are read right after.
        interactor.upvote(QuestionId(liked))
        interactor.upvote(QuestionId(99999))
        // Accepted like: 4 becomes 5, and the question is liked.
        assertEquals(5 to true, dao.get(QuestionId(liked)).let { it.totalLikes to it.isLiked })
        // Refused like: the 5 and liked shown at first go back to 4 and not liked.
        assertEquals(4 to false, dao.get(QuestionId(99999)).let { it.totalLikes to it.isLiked })
        // The server's history for the question records the like too.
        assertEquals(true, remote.fetchQuestionHistory(liked).getOrThrow().single().isLiked)
    }

    /** Offline: a refresh that cannot reach the backend shows nothing and keeps the stored saved ids. */
    @Test
    fun anOfflineRefreshKeepsTheStoredIds() = runBlocking {
        // Started and stopped before use, so the client points at an address that no longer
        // answers.
        val gone = BackendServer.start()
        val client = appClient(gone, 1)
        gone.stop()
        val dao = FollowedQuestionDao(database)
        dao.insert(listOf(QuestionId(7)))
        val interactor = CommunityQuestionViewModel(DataCoordinator(client, dao, Dispatchers.IO))
        interactor.loadQuestions()
        assertEquals(ListState.Empty, interactor.stateFlow.value)
        // The failed fetch leaves the stored id 7 in place rather than clearing it.
        assertEquals(listOf(QuestionId(7)), dao.getIds())
    }
}
