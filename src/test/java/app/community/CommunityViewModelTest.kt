/*
 * Checks the topic page's view model against a BackendServer and an in-memory Room database, plus
 * the UI mapping of a question whose message author matches no avatar. Server and database are
 * instance fields, so each test method gets fresh ones, and stop() closes both. The first test
 * makes Main unconfined and feeds the paged questions into a presenter. It then polls with until()
 * for the list and the topic text, sends two actions and reads one event after each.
 */
package app.community

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import app.community3.CommunityQuestionViewModel
import app.community6.CommunityQuestionLoaded
import app.community6.FollowAction
import app.content2.QuestionId
import app.coroutine.step.CommunityTopicInteractor
import app.coroutine.step.CommunityTopicRepository
import app.data.DataCoordinator
import app.data.FollowedQuestionDao
import app.network3.NetworkApi
import app.network3.anonymousToken
import app.network3.appClient
import com.cyridex.database.OnSkinDatabase
import data.UserRepositoryImpl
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
import app.screen4.AppLoaderRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import qa.discussion.FollowClick
import qa.discussion.OpenQuestionDiscussion
import qa.discussion.QuestionClick
import qa.discussion.ShowAuthorization
import stubs.backend.BackendServer

/**
 * Topic page through its view model on the backend stand-in: the topic and its questions show (kept in the
 * community tables through the remote mediator), a question tap opens its discussion, and a follow tapped while
 * signed out asks for sign-in.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CommunityViewModelTest {
    private val server = BackendServer.start()
    /**
     * allowMainThreadQueries lets DAO calls made on the test thread, which Robolectric treats as
     * the main thread, pass Room's main-thread check.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        Dispatchers.resetMain()
        database.close()
        server.stop()
    }

    /**
     * Polls every 20 ms; if check is still false after 30 s, withTimeout throws
     * TimeoutCancellationException and the test fails.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(30_000) { while (!check()) delay(20) }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun showsTheTopicAndItsQuestions() = runBlocking {
        // With Main unconfined, work that the view model and presenter start on Main runs at once
        // on the calling thread instead of queueing on the looper.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // One token serves both clients below, so the user repository and the topic repository act
        // as the same anonymous user.
        val token = anonymousToken(server, "device-34")
        val client = appClient(server, 1, token)
        val users = UserRepositoryImpl(Dispatchers.IO, database.getNetworkMonitor(), NetworkApi(appClient(server, 2, token), 0))
        // The leading 1 matches the id passed to getTopic below, whose name and description the
        // view model's state must reach.
        val vm = CommunityViewModel(
            1,
            CommunityQuestionViewModel(DataCoordinator(client, FollowedQuestionDao(database), Dispatchers.IO)),
            CommunityTopicInteractor(CommunityTopicRepository(client, database, Dispatchers.IO)),
            users,
        )
        // Only size and snapshot() are read, so page events need no handling and
        // presentPagingDataEvent does nothing.
        val questions = object : PagingDataPresenter<Any>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        // collectLatest hands each new PagingData to the presenter and drops the previous one;
        // this collector never ends on its own.
        launch(Dispatchers.Main) {
            (vm.currentState.pagingTopicQuestions.pagingTopicQuestions as Flow<PagingData<Any>>).collectLatest { questions.collectFrom(it) }
        }

        until { questions.size > 0 }
        val topic = NetworkApi(client, 0).getTopic(1).getOrThrow()
        until { vm.currentState.topicInfo.name.text == topic.name }
        assertEquals(topic.description, vm.currentState.topicInfo.description.text)
        val first = questions.snapshot().items.first() as CommunityQuestionLoaded

        vm.onAction(QuestionClick(QuestionId(first.questionId)))
        // The action runs through to its emit before first() subscribes, so this passes only if
        // events holds an undelivered event until it is read.
        assertEquals(OpenQuestionDiscussion(QuestionId(first.questionId)), vm.events.first())
        vm.onAction(FollowClick(FollowAction(first.questionId)))
        assertEquals(ShowAuthorization, vm.events.first())
        // Cancels the paging collector launched above; otherwise runBlocking would wait on it and
        // the test would never return.
        coroutineContext.cancelChildren()
    }

    @Test
    fun aMessageByAUserWithNoAvatarOfItsIdGetsARandomAvatar() = runBlocking {
        // MultiAdapter.findByIdOrDefault: an id no avatar has draws a random avatar on each call.
        val message = app.content2.Avatar(
            app.content2.MessageId2(1, null), null, "text", 999, app.user.UserAvatar.BEAR, 0, 0, false, false,
            app.community5.LoadStatus.PUBLISHED, java.time.OffsetDateTime.now(),
        )
        val question = app.content2.CommunityQuestions(1, "topic", "", QuestionId(2), "question", "", "", 0, 0, false, false, false, message)
        // toUi draws again on each of the 40 calls; a single distinct avatar across all of them
        // fails the check.
        val avatars = (1..40).map {
            ((question.toUi() as CommunityQuestionLoaded).question.message as app.community6.CommunityTextMessageUi).userAvatar
        }.toSet()
        org.junit.Assert.assertTrue("avatars: $avatars", avatars.size > 1)
    }
}
