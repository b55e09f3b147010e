/*
 * Checks ProductSubmitViewModel with a counting lambda as its submit interactor, on a
 * StandardTestDispatcher set as Main, so the view model's coroutines run only when the test
 * advances the scheduler.
 */
package app.productsubmit

import app.screen4.AppLoaderRunner
import actions.DismissClicked
import actions.DismissEvent
import actions.SubmitClicked
import android.app.Application
import interactors.SubmitProductInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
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

/** The product submit dialog: Submit runs the submit interactor, Dismiss only closes the dialog. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProductSubmitViewModelTest {
    /**
     * The same dispatcher is used as Main and by runTest, so advanceUntilIdle also runs the view
     * model's work.
     */
    private val main = StandardTestDispatcher()

    @Before fun main() = Dispatchers.setMain(main)
    /**
     * Restores the real Main after each test.
     */
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun submitRunsTheInteractorAndDismissSendsTheDismissEvent() = runTest(main) {
        var submitted = 0
        val viewModel = ProductSubmitViewModel(SubmitProductInteractor { submitted++ })

        viewModel.onAction(DismissClicked)
        main.scheduler.advanceUntilIdle()
        // After the queue is drained, Dismiss has not called the interactor.
        assertEquals(0, submitted)
        // first() suspends until the view model emits the dismiss event.
        assertEquals(DismissEvent, viewModel.events.first())

        viewModel.onAction(SubmitClicked)
        main.scheduler.advanceUntilIdle()
        assertEquals(1, submitted)
    }
}
