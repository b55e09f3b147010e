/*
 * Builds each worker class directly with fake repositories and Dispatchers.Unconfined, then runs
 * it through startWork() and checks the ListenableWorker.Result. The app is a plain Application,
 * so no app graph is involved and every dependency is handed in by the test. Fakes are either
 * anonymous objects or Proxy instances from fake(), which record the name of each call in a shared
 * list, so the tests can assert the order of calls as well as the outcome: success, failure, or a
 * thrown exception that surfaces as an ExecutionException.
 */
package com.cyridex.cosmetics.worker.cases

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import community.CommunityMessageRepository
import files.ImageFileManager
import files.UploadImage
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import domain.AnalyticsRepository
import profile.SkinAndHairProfileRepository
import repository.UserReviewRepository
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertThrows
import repository.ReportMistakeRepository
import repository.UserRepository
import banner.BannerInteractor
import billing.BillingRepository
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Background work: each worker run the way WorkManager runs it, through startWork(). */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class WorkerCasesTest {
    /**
     * Config swaps in a plain Application, so this context carries no app component.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Runs every submitted task immediately on the calling thread, so startWork() completes
     * without a separate worker thread.
     */
    private val direct = Executor { it.run() }

    /**
     * Input defaults to Data.EMPTY; the updater lambdas throw if a worker reports progress or asks
     * to run in the foreground.
     */
    private fun params(input: Data = Data.EMPTY) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
        object : WorkerFactory() {
            // Any worker requested through this factory comes back as null.
            override fun createWorker(appContext: android.content.Context, name: String, params: WorkerParameters): ListenableWorker? = null
        },
        { _, _, _ -> throw UnsupportedOperationException() },
        { _, _, _ -> throw UnsupportedOperationException() },
    )

    /**
     * Blocks on the work's future; a throw inside the worker arrives as an ExecutionException.
     */
    private fun ListenableWorker.run(): Result = startWork().get()

    /**
     * kotlin.Result is an inline class, and its boxed form exposes unbox-impl, which returns the
     * wrapped value or failure.
     */
    private val unbox = kotlin.Result::class.java.getDeclaredMethod("unbox-impl")

    /** A fake of [T] answering each named suspend member with its value (or by running it), recording the calls. */
    private inline fun <reified T> fake(calls: MutableList<String>, answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val name = m.name.substringBefore('-') // members returning Result carry a mangled suffix
            // The name is recorded before the answer is looked up, so an unlisted member is still
            // counted and then throws from getValue as a NoSuchElementException.
            calls += name
            // and hand the Result back unboxed, as compiled callers read it
            answers.getValue(name)(args ?: emptyArray()).let { if (it is kotlin.Result<*>) unbox.invoke(it) else it }
        } as T

    @Test
    fun reportMistakeSendsTheFormWithThePickedImageAndFailsForGoodOnMissingInput() {
        // The temp file holds the bytes 1, 2, 3, which must come back in the sent image's bytes.
        val image = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val sent = ArrayList<List<Any>>()
        var answer = kotlin.Result.success(Unit)
        val repository = object : ReportMistakeRepository {
            // A send is recorded only when the worker calls the repository, and it returns
            // whatever answer holds at that moment.
            override suspend fun velroVio(userEmail: String, userName: String, userMessage: String, image: UploadImage) =
                answer.also { sent += listOf(userEmail, userName, userMessage, image.bytes.toList()) }
        }
        fun worker(vararg input: Pair<String, String>) =
            VelroVioWorker(context, params(Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build()),
                Dispatchers.Unconfined, repository, ImageFileManager(context))
        // Four string inputs; leaving any one out is meant to fail the work before anything is
        // sent.
        val full = arrayOf("user_email" to "a@b.c", "user_name" to "Ann", "user_message" to "Wrong INCI", "image_url" to image.path)

        assertEquals(Result.success(), worker(*full).run())
        assertEquals(listOf(listOf<Any>("a@b.c", "Ann", "Wrong INCI", listOf<Byte>(1, 2, 3))), sent)
        // Without user_message the run fails and sent stays at one entry, so the repository was
        // never called.
        assertEquals(Result.failure(), worker(*full.filter { it.first != "user_message" }.toTypedArray()).run())
        answer = kotlin.Result.failure(IllegalStateException("offline"))
        assertEquals(Result.failure(), worker(*full).run())
        // Two sends: the first run and the offline run, not the run with missing input.
        assertEquals(2, sent.size)
    }

    @Test
    fun communityMessageStatusSucceedsWithNothingToDoAndFailsWhenMarkingGivesNothing() {
        // Null means there is no unprocessed message, and the worker succeeds without marking
        // anything.
        var pending: Long? = null
        var marked: Any? = null
        val repository = object : CommunityMessageRepository {
            override val localDataSource = Unit
            override suspend fun getUnprocessedSentMessageId() = pending
            // The assertion checks that the worker marks exactly the pending id, 7.
            override suspend fun setMessageInGameProcessed(messageId: Long) = marked.also { assertEquals(7L, messageId) }
        }
        fun run() = UpdateCommunityMessageStatusAfterAddedWorker(context, params(), Dispatchers.Unconfined, repository).run()
        assertEquals(Result.success(), run())
        pending = 7L
        // A pending message whose marking returns null ends as failure.
        assertEquals(Result.failure(), run())
        marked = Unit
        // Once marking returns a non-null value, the same pending message succeeds.
        assertEquals(Result.success(), run())
    }

    @Test
    fun skinProfileIsSentWithTheNicknameAndMarkedSyncedOnlyAfterTheUpdateSucceeds() {
        val calls = ArrayList<String>()
        var update = kotlin.Result.success(Unit)
        val sentWith = ArrayList<Any?>()
        // Each fake answers only the members it lists, so a call to any other member throws.
        val users = fake<UserRepository>(calls, mapOf("getUserName" to { _ -> "Ann" }))
        val profiles = fake<SkinAndHairProfileRepository>(calls, mapOf(
            "getPeltaViaProfile" to { _ -> kotlin.Result.success<Any>("profile") },
            "updatePeltaViaProfile" to { a -> sentWith.addAll(listOf(a[0], a[1])); update },
            "markParamsUpdateCompleted" to { _ -> Unit },
        ))
        fun run() = UpdatePeltaViaProfileWorker(context, params(), Dispatchers.Unconfined, profiles, users).run()

        assertEquals(Result.success(), run())
        // The nickname is read before the profile, and the profile is marked completed only after
        // the update succeeds.
        assertEquals(listOf("getUserName", "getPeltaViaProfile", "updatePeltaViaProfile", "markParamsUpdateCompleted"), calls)
        // The update receives the profile first and the name second.
        assertEquals(listOf<Any?>("profile", "Ann"), sentWith)
        calls.clear()
        update = kotlin.Result.failure(IllegalStateException("offline"))
        assertEquals(Result.failure(), run())
        // When the update fails, markParamsUpdateCompleted is never called.
        assertEquals(listOf("getUserName", "getPeltaViaProfile", "updatePeltaViaProfile"), calls)
    }

    @Test
    fun deletedReviewIsLoggedOnlyAfterTheDeleteGoesThrough() {
        val calls = ArrayList<String>()
        var offline = false
        val reviews = fake<UserReviewRepository>(calls, mapOf("deleteMyUserReview" to { _ -> if (offline) throw IllegalStateException("offline") else Unit }))
        // The logging fake also appends its first argument, so calls shows the event name right
        // after logEvent.
        val analytics = fake<AnalyticsRepository>(calls, mapOf("logEvent" to { a -> calls += a[0].toString(); Unit }))
        fun run() = DeleteMyUserReviewWorker(context, params(), reviews, analytics, Dispatchers.Unconfined).run()

        assertEquals(Result.success(), run())
        assertEquals(listOf("deleteMyUserReview", "logEvent", "myreviewwasdeleted"), calls)
        calls.clear()
        offline = true
        // The delete's exception is not caught by the worker, so the work throws and nothing is
        // logged.
        assertThrows(ExecutionException::class.java) { run() }
        assertEquals(listOf("deleteMyUserReview"), calls)
    }

    /** The refresh, prefetch and banner download succeed whatever comes back and fail only on a throw. */
    @Test
    fun fetchWorkersSucceedWhateverTheyGetAndFailOnlyWhenTheCallThrows() {
        val calls = ArrayList<String>()
        var offline = false
        // Null stands for whatever the call returns; the workers still succeed as long as nothing
        // is thrown.
        val answer = { _: Array<Any?> -> if (offline) throw IllegalStateException("offline") else null }
        val reviews = fake<UserReviewRepository>(calls, mapOf("getMyUserReviewForProductFirstPage" to answer))
        val profiles = fake<SkinAndHairProfileRepository>(calls, mapOf("getQuestionsAndAnswers" to answer))
        val banners = fake<BannerInteractor>(calls, mapOf("downloadBanner" to answer))
        // Lambdas build a fresh worker for each run, because each run needs its own instance.
        val workers = listOf(
            { FetchAndUpdateUserReviewForProductFirstPage(context, params(), reviews, Dispatchers.Unconfined) },
            { FetchPeltaViaQuestionsWorker(context, params(), Dispatchers.Unconfined, profiles) },
            { DownloadFbBannerWorker(context, params(), Dispatchers.Unconfined, banners) },
        )
        workers.forEach { assertEquals(Result.success(), it().run()) }
        assertEquals(listOf("getMyUserReviewForProductFirstPage", "getQuestionsAndAnswers", "downloadBanner"), calls)
        offline = true
        // Each offline call throws, adding three more entries to calls.
        workers.forEach { worker -> assertThrows(ExecutionException::class.java) { worker().run() } }
        assertEquals(Result.success(), SendPurchaseWorker(context, params(), Dispatchers.Unconfined, fake<BillingRepository>(calls, emptyMap())).run())
        // Six is three successful calls plus three failed ones, so SendPurchaseWorker succeeded
        // without calling the billing fake; any call would have been recorded and then thrown.
        assertEquals(6, calls.size)
    }

    /** Name and avatar go to the account; a failed update ends the work as failure, not retry. */
    @Test
    fun nameAndAvatarWorkersEndAsFailureWhenTheAccountUpdateFails() {
        val calls = ArrayList<String>()
        var answer = kotlin.Result.success(Unit)
        // Both workers use the same answer, so one switch makes both updates fail.
        val users = fake<UserRepository>(calls, mapOf("changeUserName" to { _ -> answer }, "updateUserAvatarFile" to { _ -> answer }))
        fun run() = listOf(UpdateUserNameWorker(context, params(), Dispatchers.Unconfined, users).run(),
            UpdateUserAvatarWorker(context, params(), Dispatchers.Unconfined, users).run())

        assertEquals(listOf(Result.success(), Result.success()), run())
        assertEquals(listOf("changeUserName", "updateUserAvatarFile"), calls)
        answer = kotlin.Result.failure(IllegalStateException("offline"))
        // A failed update ends both works as failure; neither asks for a retry.
        assertEquals(listOf(Result.failure(), Result.failure()), run())
    }
}
