package app.notify

import app.screen4.AppLoaderRunner
import android.app.Application
import app.base3.NotNotifyAction
import app.base3.NotifyAction
import app.base3.OnNotify
import app.core.NotifyState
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

/** Rate the app: the yes/no dialog answers with the user's choice, one answer per tap. */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class NotificationViewModelTest {
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun answersYesOrNo() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val viewModel = NotificationViewModel()
        viewModel.pushAction(NotifyAction)
        viewModel.pushAction(NotNotifyAction)
        assertEquals(OnNotify(NotifyState.NOTIFY), viewModel.events.first())
        assertEquals(OnNotify(NotifyState.NOT_NOTIFY), viewModel.events.first())
    }
}
