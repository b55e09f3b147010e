/*
 * Checks the profile's details and the edit of one answer against the real app graph, with a local
 * backend server behind the API URL. Each test starts from a profile loaded through the
 * interactor, with "dry" stored as the only skinType answer. The edit test drives the view model
 * with actions and reads both its state and the DAO. A save must write the new answer locally and
 * leave exactly one queued run of the interactor's unique update work.
 */
package app.network5

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.di.SwitchingProvider
import app.markers.PeltaViaDetailsAction
import app.peltavia.screen.PeltaViaDetailsViewModel
import app.questionnaire.PeltaViaProfileSimplified
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import dao.updateSelections
import interactor.SkinAndHairProfileInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import product2.PeltaViaDetailsBackType
import shared.SkinAndHairProfileRepositoryImpl
import skinandhairstate.EditCompleted
import skinandhairstate.PeltaViaEditAction
import stubs.backend.BackendServer

/**
 * The stored profile's details and the edit of one answer through their view models over the app
 * graph's interactor: the details show the answers given, an edit is stored locally and the profile queued for
 * worker 61.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PeltaViaEditViewModelTest {
    /**
     * Started when the test instance is built, so before start() runs. Its URL plus "api/" is
     * published as "api.base.url"; stop() clears both.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = app.generatedComponent() as AppComponent
    /**
     * A getter, so the provider is asked again on every use.
     */
    private val interactor get() = SwitchingProvider(graph, 280).get() as SkinAndHairProfileInteractor
    private val dao get() = (graph.skinAndHairProfileRepositoryProvider.get() as SkinAndHairProfileRepositoryImpl).localDataSource.dao

    @Before
    fun start() = runBlocking {
        // An unconfined Main lets coroutines the view models start on Main run at once in the
        // calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // WorkManager may be initialized only once per process, so a later test reuses the
        // existing instance.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // getOrThrow makes setup fail if the profile cannot be loaded, rather than letting the
        // tests run on an empty profile.
        interactor.loadProfile(false).getOrThrow()
        // Runs on the IO dispatcher, off the test thread, and makes "dry" the stored skinType
        // answer that both tests rely on.
        withContext(Dispatchers.IO) { dao.updateSelections("skinType", mapOf("dry" to true)) }
    }

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Polls every 20 ms and fails with a timeout after 30 s. The check must return quickly and
     * must not suspend.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(30_000) { while (!check()) delay(20) }

    @Test
    fun editedAnswerIsStoredAndTheProfileQueued() = runBlocking {
        val vm = PeltaViaEditViewModel("skinType", interactor)
        val effects = mutableListOf<EditCompleted>()
        // The collector is started before any action, so the EditCompleted sent on save cannot be
        // missed.
        val collecting = launch(Dispatchers.Main) { vm.effects.collect { effects += it } }
        // The question loads asynchronously; until it is set, the state is read as incomplete.
        until { vm.currentState.question != null }
        assertEquals(1, vm.currentState.questionNumber)

        // Fails with NoSuchElementException if the question has no answer with that id.
        fun tap(answer: String) = vm.pushAction(PeltaViaEditAction.AnswerClicked(vm.currentState.question!!.answers.first { it.id.answerId.value == answer }))
        fun shown() = vm.currentState.question!!.answers.filter { it.isSelected }.map { it.id.answerId.value }
        // A single-choice question: a tap on the selected answer clears it, a tap on another one selects only that one.
        tap("dry")
        assertEquals(emptyList<String>(), shown())
        tap("oily")
        assertEquals(listOf("oily"), shown())
        // Only shown until saved.
        assertEquals(listOf("dry"), withContext(Dispatchers.IO) { dao.getSelectedAnswers().map { it.answerId } })
        vm.pushAction(PeltaViaEditAction.Save)
        // The view model signals a finished save only through this effect.
        until { effects.isNotEmpty() }

        assertEquals(listOf("oily"), withContext(Dispatchers.IO) { dao.getSelectedAnswers().map { it.answerId } })
        // The future's get() blocks, so it runs on IO.
        val work = withContext(Dispatchers.IO) { WorkManager.getInstance(app).getWorkInfosForUniqueWork(SkinAndHairProfileInteractor.UPDATE_WORK_NAME).get() }
        assertEquals(1, work.size)
        // The collector is a child of runBlocking; without this cancel the test would never
        // return.
        collecting.cancel()
    }

    @Test
    fun detailsShowTheAnswersGiven() = runBlocking {
        val vm = PeltaViaDetailsViewModel(PeltaViaDetailsBackType.REPLACE, interactor)
        // The details load asynchronously; until then progressState stays null.
        until { vm.currentState.progressState != null }
        val profile = vm.currentState.progressState as PeltaViaProfileSimplified
        assertEquals(listOf("Dry"), profile.skinType.map { it.title.value })
        // Only skinType was answered in setup, so pregnancy has no answer.
        assertEquals(null, profile.pregnancy)

        vm.pushAction(PeltaViaDetailsAction.OnSaveClicked)
        // The test passes once the save has enqueued the update work.
        until { WorkManager.getInstance(app).getWorkInfosForUniqueWork(SkinAndHairProfileInteractor.UPDATE_WORK_NAME).get().isNotEmpty() }
    }
}
