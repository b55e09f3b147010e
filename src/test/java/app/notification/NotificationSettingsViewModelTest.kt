package app.notification

import app.screen4.AppLoaderRunner
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.notification.state.NotificationState
import app.notification.state.PermissionStatusChanged
import app.notification.state.SwitchCheckboxChanged
import data.PermissionRepository
import domain.AnalyticsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionChecker

/** Notification permission & settings: NotificationViewModel over the app's NotificationInteractor. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class NotificationSettingsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val tracked = mutableListOf<String>()
    private val analytics = Proxy.newProxyInstance(AnalyticsRepository::class.java.classLoader, arrayOf(AnalyticsRepository::class.java)) { _, m, args ->
        tracked += m.name + (args?.firstOrNull { it is Boolean }?.let { "($it)" } ?: ""); Unit
    } as AnalyticsRepository

    // Queued, as on the app's main thread: EventSink's init() runs after the view model is constructed.
    private val main = StandardTestDispatcher()

    @Before fun main() = Dispatchers.setMain(main)
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun grantTurnsTheSwitchOnAndTheSwitchTurnsItOff() {
        val system = shadowOf(context.getSystemService(NotificationManager::class.java))
        system.setNotificationsEnabled(false)
        val viewModel = NotificationViewModel(NotificationInteractor(context), analytics, PermissionChecker(PermissionRepository(context)))
        fun push(action: NotificationPermissionAction) { viewModel.pushAction(action); main.scheduler.advanceUntilIdle() }
        val effects = mutableListOf<Any>()
        CoroutineScope(main).launch { viewModel.effects.collect { effects += it } }

        // Blocked by the system: the switch reads off, and turning it on leads to the system's settings ("no access").
        push(NotificationPermissionAction.Refresh)
        assertEquals(NotificationState(false, false), viewModel.state.value)
        push(SwitchCheckboxChanged(true))
        assertEquals(listOf<Any>(OpenNotificationSettings), effects)

        // Allowed: the switch reads on, with the settings section.
        system.setNotificationsEnabled(true)
        push(PermissionStatusChanged(true))
        assertEquals(NotificationState(true, true), viewModel.state.value)
        assertEquals(listOf("trackAuthorization(true)", "trackHome"), tracked)

        // Turned off, the app's posted notifications are taken down, and the system settings are not opened.
        context.getSystemService(NotificationManager::class.java)!!.notify(5, Notification.Builder(context, "ONSKIN_CHANNEL_ID").build())
        push(SwitchCheckboxChanged(false))
        assertEquals(NotificationState(false, true), viewModel.state.value)
        assertEquals(false, NotificationInteractor(context).observeIsNotificationsEnabled().value)
        assertEquals(0, system.size())
        // Turned on again while the system allows them: nothing to open.
        push(SwitchCheckboxChanged(true))
        assertEquals(NotificationState(true, true), viewModel.state.value)
        assertEquals(listOf<Any>(OpenNotificationSettings), effects)
    }
}
