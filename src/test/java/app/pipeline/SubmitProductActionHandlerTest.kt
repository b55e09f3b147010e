/*
 * Runs SubmitProductActionHandler over a counting interactor on a test main dispatcher. Both
 * pushed Submits wait in the queue until the scheduler drains them, and then the count must be
 * exactly two.
 */
package app.pipeline

import app.screen4.AppLoaderRunner
import android.app.Application
import app.pipeline.action.PipelineAction
import interactors.SubmitProductInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The submit-product screen registered for SubmitProductDestination: each Submit (button or back press) runs the submit interactor once. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class SubmitProductActionHandlerTest {
    /**
     * StandardTestDispatcher queues launched work instead of running it at once, so nothing runs
     * until the scheduler advances.
     */
    private val main = StandardTestDispatcher()

    @Before fun main() = Dispatchers.setMain(main)
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun eachSubmitRunsTheInteractor() = runTest(main) {
        var submitted = 0
        val handler = SubmitProductActionHandler(SubmitProductInteractor { submitted++ })

        handler.pushAction(PipelineAction.Submit)
        handler.pushAction(PipelineAction.Submit)
        // Without this drain the handler's queued work would not have run, and the count would
        // still be zero.
        main.scheduler.advanceUntilIdle()

        assertEquals(2, submitted)
    }
}
