/*
 * Runs the profile workers through DelegatingWorker, using the same hand-built WorkerParameters
 * and the same per-test BackendServer set in "api.base.url". The questionnaire check reads answers
 * and questions through SkinAndHairProfileRepositoryImpl. The profile check marks answers as
 * selected with raw SQL and then inspects the JSON profile held by the server's last user. The
 * name and avatar check upserts user rows through the database's DAO and compares the server
 * account with the stored user after the push.
 */
package com.cyridex.cosmetics.worker

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent
import app.profile.data.ProfileAnswerEntity
import app.questionnaire.Gender
import app.user.ActiveState
import app.user.ReviewModel
import app.user.SyncType
import app.user.UserType
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.database.OnSkinDatabase
import dao.getQuestions
import data.UserRepositoryImpl
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.SkinAndHairProfileRepositoryImpl
import stubs.backend.BackendServer

/**
 * The profile workers as WorkManager runs them through DelegatingWorker and the app's graph: the skin & hair
 * questionnaire is fetched into Room, the selected answers are sent as the profile, and the stored name and avatar
 * are pushed to the account on the backend stand-in.
 */
@RunWith(AppLoaderRunner::class)
class ProfileWorkersTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    /**
     * Only the delegate class name goes in the input; the inline executor keeps the work on the
     * test thread, and the updater lambdas throw if they are used.
     */
    private fun run(worker: String): ListenableWorker.Result {
        val input = Data.Builder().putString("RouterWorkerDelegateClassName", "com.cyridex.cosmetics.worker.cases.$worker").build()
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        return DelegatingWorker(context, parameters).startWork().get()
    }

    /**
     * These getters look the graph up again on every access rather than caching an instance.
     */
    private val graph get() = context.generatedComponent() as AppComponent
    private val database get() = graph.onSkinDatabase.get() as OnSkinDatabase
    private val profiles get() = graph.skinAndHairProfileRepositoryProvider.get() as SkinAndHairProfileRepositoryImpl

    /**
     * The cast to List<ProfileAnswerEntity> is unchecked, and the annotation silences that
     * warning.
     */
    @Suppress("UNCHECKED_CAST")
    private fun storedAnswers() = runBlocking(Dispatchers.IO) { profiles.fetchAllAnswers() as List<ProfileAnswerEntity> }

    @Test
    fun questionnaireIsFetchedIntoTheDatabase() {
        assertEquals(ListenableWorker.Result.success(), run("FetchPeltaViaQuestionsWorker"))

        val answers = storedAnswers()
        // distinct keeps the first-seen order, so this checks the question order as stored, with
        // seven questions.
        assertEquals(listOf("skinType", "sex", "age", "skinConcern", "skinGoal", "hairType", "pregnancy"), answers.map { it.questionId }.distinct())
        assertEquals(listOf("dry", "oily", "combination", "normal", "sensitive"), answers.filter { it.questionId == "skinType" }.map { it.answerId })
        // The last question (pregnancy) applies to women only, the others to both genders.
        val genders = runBlocking(Dispatchers.IO) { profiles.localDataSource.dao.getQuestions() }.map { it.genderDivisionOrdinal }
        // The first question allows both genders, compared as the ordinals of MALE and FEMALE.
        assertEquals(listOf(Gender.MALE.ordinal, Gender.FEMALE.ordinal), genders.first())
        assertEquals(listOf(Gender.FEMALE.ordinal), genders.last())
    }

    @Test
    fun selectedAnswersAreSentAsTheProfileAndItsTipsKept() {
        // The sync creates the user whose profile appears in the server's users map later on.
        runBlocking { (graph.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() } // the start's user sync
        // Without answers there is no profile to send.
        assertEquals(ListenableWorker.Result.failure(), run("UpdatePeltaViaProfileWorker"))
        // The fetch result is not asserted; it only provides the answer rows that the UPDATE
        // statements below mark.
        run("FetchPeltaViaQuestionsWorker")
        // The questionnaire stores the user's choices as selected answers.
        runBlocking(Dispatchers.IO) {
            // skinConcern is selected twice so that a question with several chosen answers is sent
            // as a list.
            for ((question, answer) in listOf("skinType" to "oily", "sex" to "female", "skinConcern" to "acne", "skinConcern" to "redness")) {
                database.openHelper.writableDatabase.execSQL(
                    "UPDATE answers_skin_and_hair_profile SET is_selected = 1 WHERE question_id = ? AND answer_id = ?", arrayOf(question, answer),
                )
            }
        }

        assertEquals(ListenableWorker.Result.success(), run("UpdatePeltaViaProfileWorker"))

        val profile = server.api.users.values.last().profile!!
        assertEquals(listOf("oily"), (profile["skinType"] as JsonArray).map { it.jsonPrimitive.content })
        assertEquals(listOf("acne", "redness"), (profile["skinConcern"] as JsonArray).map { it.jsonPrimitive.content })
        // Age has no selected answer and is still sent, as an empty array rather than being left
        // out.
        assertEquals(emptyList<String>(), (profile["age"] as JsonArray).map { it.jsonPrimitive.content })
        // After a successful update, the repository holds cached tips.
        assertNotNull(runBlocking(Dispatchers.IO) { profiles.getCachedTips() })
    }

    @Test
    fun storedNameAndAvatarArePushedToTheAccount() {
        // No stored user: nothing to send.
        assertEquals(ListenableWorker.Result.failure(), run("UpdateUserNameWorker"))
        runBlocking {
            // An ANONYMOUS, active user is stored so that the next run shows that an anonymous
            // user is not enough.
            database.getNetworkMonitor().upsert(
                ReviewModel("u-9", null, "", "Anna", 5, null, UserType.ANONYMOUS, SyncType.NOT_SYNC, ActiveState.ACTIVE, 0L),
            )
        }
        // Only a signed-in user's name and avatar are sent.
        assertEquals(ListenableWorker.Result.failure(), run("UpdateUserNameWorker"))
        runBlocking {
            // Older active rows stay behind: the newest active row is the user.
            database.getNetworkMonitor().upsert(
                ReviewModel("u-0", null, "", "Old", 3, null, UserType.LOGGED_IN, SyncType.NOT_SYNC, ActiveState.ACTIVE, 1L),
            )
            // Of the two LOGGED_IN active rows, this one carries the larger last value (2 against
            // 1), and the assertions show that its name and avatar are the ones sent.
            database.getNetworkMonitor().upsert(
                ReviewModel("u-1", null, "mia@example.com", "Mia", 7, null, UserType.LOGGED_IN, SyncType.NOT_SYNC, ActiveState.ACTIVE, 2L),
            )
        }

        assertEquals(ListenableWorker.Result.success(), run("UpdateUserNameWorker"))
        assertEquals(ListenableWorker.Result.success(), run("UpdateUserAvatarWorker"))

        val account = server.api.users.values.last()
        // The avatar is stored as the Int 7 and reaches the account as the string "7".
        assertEquals("Mia" to "7", account.name to account.avatar)
        val stored = runBlocking { (graph.userRepositoryProvider.get() as UserRepositoryImpl).getUser() }!!
        // After the push, the stored user is marked SYNC and holds the server account's id as
        // serverUserId.
        assertEquals(SyncType.SYNC to account.id, stored.synchronizationType to stored.serverUserId)
    }
}
