package co

import app.screen4.AppLoaderRunner
import android.app.Application
import eo.ScreenAction
import eo.ScreenEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Product analyzing dialog: its button finishes the sheet. */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ActionViewModelTest {
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun submitFinishes() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val viewModel = ActionViewModel()
        viewModel.pushAction(ScreenAction.Submit)
        assertEquals(ScreenEffect.Finish, viewModel.effects.first())
    }
}
