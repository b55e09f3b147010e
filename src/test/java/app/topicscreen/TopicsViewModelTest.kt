package app.topicscreen

import app.screen4.AppLoaderRunner
import android.app.Application
import app.model.empty.EmptyState
import app.model.empty.EmptyStateAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Community topics dialog: a tap answers with the effect that closes it. */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class TopicsViewModelTest {
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun aTapClosesTheDialog() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val viewModel = TopicsViewModel()
        viewModel.pushAction(EmptyStateAction)
        assertSame(EmptyState.empty, viewModel.effects.first())
    }
}
