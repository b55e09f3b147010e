/*
 * Gets the questionnaire and analyzer view models from the app's Hilt graph through
 * SwitchingProvider, with the API base URL pointed at a local server and the main dispatcher
 * replaced. Tests drive a model with pushAction, poll its state with until, and read stored
 * answers straight from the repository's DAO. viewModel must run before any graph object is built,
 * since it sets Main and WorkManager. Teardown resets Main and stops the server; the error test
 * stops the server first so the load fails.
 */
package skinprofile

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.di.SwitchingProvider
import app.dorbelor.profile.OpenDorbeLorProfileDetails
import app.renrator.ui.ProductRenraTorViewModel
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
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
import org.junit.Test
import org.junit.runner.RunWith
import profilecontract.ProfileButtonType
import profilecontract.SkinAndHairProfileAction
import profilecontract.SkinAndHairProfileEvent
import shared.SkinAndHairProfileRepositoryImpl
import stubs.backend.BackendServer

/**
 * The skin & hair questionnaire through its view model as the app's graph builds it: the questions come from
 * the backend stand-in (GET skin-profile/questions) into Room, each step's answer is stored, and the last one finishes.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PeltaViaProfileViewModelTest {
    /**
     * Set while the field initializes, before the graph can read the base URL.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // Undoes the setMain call in viewModel().
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Getters rather than stored fields, so each use reads the current application's graph and
     * repository again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = app.generatedComponent() as AppComponent
    private val profiles get() = graph.skinAndHairProfileRepositoryProvider.get() as SkinAndHairProfileRepositoryImpl

    private fun viewModel(): PeltaViaProfileViewModel {
        // UnconfinedTestDispatcher runs Main work eagerly on the calling thread, so pushed actions
        // start at once.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The result is cast, so a provider that returns any other type fails here with
        // ClassCastException.
        return SwitchingProvider(graph, 281).get() as PeltaViaProfileViewModel
    }

    /**
     * Checks every 20 ms and throws TimeoutCancellationException after 30 seconds. The delay lets
     * the launched collector and the model's work run between checks.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(30_000) { while (!check()) delay(20) }

    /**
     * The query runs on the IO dispatcher, off the test thread, and keeps the DAO's row order.
     */
    private suspend fun stored() = withContext(Dispatchers.IO) {
        profiles.localDataSource.dao.getSelectedAnswers().map { it.questionId to it.answerId }
    }

    /**
     * Picks the answer with the given id from the current question. first throws
     * NoSuchElementException if that question does not offer the id.
     */
    private fun PeltaViaProfileViewModel.pick(answerId: String) = pushAction(
        SkinAndHairProfileAction.AnswerSelected(currentState.questions[currentState.currentIndex].answers.first { it.id.answerId.value == answerId })
    )

    @Test
    fun answersEveryQuestionAndFinishes() = runBlocking {
        val vm = viewModel()
        val events = mutableListOf<SkinAndHairProfileEvent>()
        // Collects on Main, the unconfined test dispatcher, so each event is recorded as it is
        // emitted.
        val collecting = launch(Dispatchers.Main) { vm.events.collect { events += it } }
        // The last question (pregnancy) is for women only: it shows once "female" is picked.
        // The load's count (all 7 stored questions) and the gender-filtered list's may land in either order, as in the
        // first commit's view model: the progress follows whichever count came last.
        until { vm.currentState.questions.size == 6 }
        // Progress is (currentIndex + 1) / questionCount, so at index 0 it is 1 over whichever
        // count landed last.
        assertEquals(1.0f / vm.currentState.questionCount, vm.currentState.progress, 1e-6f)

        // Next with no answer picked stays on the question.
        vm.pushAction(SkinAndHairProfileAction.ButtonClick)
        // The model gets a fixed 100 ms to handle the click, after which the index must still be
        // 0.
        delay(100)
        assertEquals(0, vm.currentState.currentIndex)

        // One list per question, in order. At index 0 the second pick must replace the first, and
        // at index 3 both picks must stay.
        val picks = listOf(listOf("dry", "oily"), listOf("female"), listOf("25_40"), listOf("acne", "redness"), listOf("hydration"),
            listOf("curly"), listOf("not_pregnant"))
        for ((index, answers) in picks.withIndex()) {
            answers.forEach { vm.pick(it) }
            // One choice replaces the other on a single-choice question; a multiple-choice one keeps both.
            until { vm.currentState.questions[index].answers.filter { it.isSelected }.map { it.id.answerId.value } == answers.takeLast(if (index == 3) 2 else 1) }
            // The button reads NEXT up to index 5 and FINISH on the seventh question, index 6.
            assertEquals(if (index < 6) ProfileButtonType.NEXT else ProfileButtonType.FINISH, vm.currentState.buttonType)
            vm.pushAction(SkinAndHairProfileAction.ButtonClick)
            // The last click does not advance the index; the test waits for Finished instead.
            if (index < 6) until { vm.currentState.currentIndex == index + 1 }
            // After "female" the pregnancy question joins, so both the list and the count must
            // reach 7 before the next step.
            if (index == 1) until { vm.currentState.questions.size == 7 && vm.currentState.questionCount == 7 }
        }
        until { SkinAndHairProfileEvent.Finished in events }

        // "dry" is gone because "oily" replaced it, and skinConcern has one row per selected
        // answer.
        assertEquals(
            listOf("skinType" to "oily", "sex" to "female", "age" to "25_40", "skinConcern" to "acne", "skinConcern" to "redness",
                "skinGoal" to "hydration", "hairType" to "curly", "pregnancy" to "not_pregnant"),
            stored(),
        )
        // Finishing must set the update-needed flag, which is read with a default of false.
        assertEquals(true, profiles.preferences.getBoolean(SkinAndHairProfileRepositoryImpl.PARAMS_UPDATE_NEEDED, false))
        // runBlocking waits for its children, and collect never ends on its own, so the collector
        // is cancelled.
        collecting.cancel()
    }

    @Test
    fun backStepsToThePreviousQuestionThenCloses() = runBlocking {
        val vm = viewModel()
        val events = mutableListOf<SkinAndHairProfileEvent>()
        val collecting = launch(Dispatchers.Main) { vm.events.collect { events += it } }
        until { vm.currentState.questions.size == 6 }
        // Three picks of "normal": select, clear and select again, each confirmed before the next.
        vm.pick("normal")
        until { vm.currentState.questions[0].answers.any { it.isSelected } }
        // A tap on the selected answer of a single-choice question clears it.
        vm.pick("normal")
        until { vm.currentState.questions[0].answers.none { it.isSelected } }
        vm.pick("normal")
        until { vm.currentState.questions[0].answers.any { it.isSelected } }
        vm.pushAction(SkinAndHairProfileAction.ButtonClick)
        until { vm.currentState.currentIndex == 1 }
        // One step in, progress is 2 / questionCount.
        assertEquals(2.0f / vm.currentState.questionCount, vm.currentState.progress, 1e-6f)

        vm.pushAction(SkinAndHairProfileAction.Back)
        until { vm.currentState.currentIndex == 0 }
        assertEquals(1.0f / vm.currentState.questionCount, vm.currentState.progress, 1e-6f)
        // Back on the first question closes the questionnaire instead of moving the index.
        vm.pushAction(SkinAndHairProfileAction.Back)
        until { SkinAndHairProfileEvent.Closed in events }
        // The answer given stays stored for the next run.
        assertEquals(listOf("skinType" to "normal"), stored())
        collecting.cancel()
    }

    @Test
    fun failedLoadShowsTheErrorDialog() = runBlocking {
        // With the server stopped before the model is built, the questions load fails.
        server.stop()
        val vm = viewModel()
        val events = mutableListOf<SkinAndHairProfileEvent>()
        val collecting = launch(Dispatchers.Main) { vm.events.collect { events += it } }
        until { events.isNotEmpty() }
        // The only event is the generic error, and the state stays loading.
        assertEquals(listOf(SkinAndHairProfileEvent.ShowError(errors.GenericError)), events)
        assertEquals(true, vm.currentState.isLoading)
        collecting.cancel()
    }

    @Test
    fun analyzerSendsTheProfileThenOpensTheDetails() = runBlocking {
        // Called only to set Main and WorkManager; the questionnaire model it returns is not used.
        viewModel()
        // The analyzer waits in real time before it routes.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val vm = SwitchingProvider(graph, 282).get() as ProductRenraTorViewModel
        val events = mutableListOf<Any>()
        val collecting = launch(Dispatchers.Main) { vm.events.collect { events += it } }
        // The profile's send (worker 61) is queued as the analyzer starts.
        assertEquals(1, withContext(Dispatchers.IO) { WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateDorbeLorProfileWorker").get() }.size)

        // Steps 0 to 2 complete at full progress, which starts step 3. At 0.1 that step is
        // finalizing and nothing has routed yet.
        for (step in 0..2) vm.onAction(analyzerui.StepProgressChanged(step, 1f))
        until { vm.state().analyzingItems[3].progress > 0f }
        vm.onAction(analyzerui.StepProgressChanged(3, 0.1f))
        until { vm.state().analyzingItems[3].isFinalizing }
        assertEquals(emptyList<Any>(), events)
        // Completing step 3 routes once, to the profile details with REPLACE.
        vm.onAction(analyzerui.StepProgressChanged(3, 1f))
        until { events.isNotEmpty() }
        assertEquals(listOf(OpenDorbeLorProfileDetails(product2.PeltaViaDetailsBackType.REPLACE)), events)
        collecting.cancel()
    }
}
