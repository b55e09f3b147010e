/*
 * Checks that AccountEffectHandler, built with kinds 7 and 9, turns settings effects into system
 * settings intents and answers the dialog host with a result. The host is assembled by hand from a
 * one-screen Navigator, a sheet state, an unconfined scope and a StateAdapter, and its onResult
 * collects every answer in order. Robolectric's shadow of the application records each started
 * activity. Reading nextStartedActivity right after each effect pairs that effect with its intent,
 * because each read consumes the next recorded intent.
 */
package account.ui

import app.screen4.AppLoaderRunner
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import app.dialog.DialogHost
import app.dialog.StateAdapter
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.NavigatorDisposeBehavior
import camerapermission.PermissionEffect
import dialogresult.ProductInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notifications.NotificationsEffect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The camera "access denied" and notifications "no access" dialogs open this app's page of the system
 * settings and answer SETTINGS; closing answers CLOSE (AccountEffectHandler kinds 7 and 9).
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalMaterial3Api::class, InternalVoyagerApi::class)
class SettingsDialogEffectsTest {
    /**
     * The handler starts its intents on this context, and the expected intents must carry its
     * package name.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun permissionDialogsOpenTheAppsSettingsPages() = runBlocking {
        // Runs content directly and keeps no saved state, which is enough for the Navigator
        // constructor.
        val holder = object : SaveableStateHolder {
            @Composable override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) = content()
            override fun removeState(key: Any) {}
        }
        // The navigator needs at least one screen, so an empty one is its whole stack.
        val host = DialogHost(Navigator(listOf(object : Screen { @Composable override fun Content() {} }), "dialogs", holder, NavigatorDisposeBehavior(), null),
            SheetState(false, Density(1f)), CoroutineScope(Dispatchers.Unconfined), StateAdapter(mutableStateOf(false), 0))
        val results = ArrayList<Any>()
        // Every answer is appended, so the final assertion also checks the order of the answers.
        host.onResult = { results += it }
        val started = shadowOf(context)

        // Kind 7 with OpenSettings should open the app details page, and the null first argument
        // is what the handler is given here.
        AccountEffectHandler(7, host, context).invoke(null, PermissionEffect.OpenSettings)
        started.nextStartedActivity.let {
            // Uri.fromParts gives "package:<packageName>", which is compared by equality with the
            // intent's data.
            assertEquals(listOf<Any?>(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)), listOf(it.action, it.data))
        }
        // Kind 9 addresses notification settings by the package extra rather than by a data URI.
        AccountEffectHandler(9, host, context).invoke(null, NotificationsEffect.OpenSystemNotifications)
        started.nextStartedActivity.let {
            // The intent is started from an application context, and Android requires
            // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity Context.
            assertEquals(listOf<Any?>("android.settings.APP_NOTIFICATION_SETTINGS", context.packageName, true),
                listOf(it.action, it.getStringExtra("android.provider.extra.APP_PACKAGE"), it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0))
        }
        // Close starts no activity and only answers CLOSE.
        AccountEffectHandler(7, host, context).invoke(null, PermissionEffect.Close)
        // The two open-settings effects each answered SETTINGS, then Close answered CLOSE.
        assertEquals(listOf(ProductInfo.SETTINGS, ProductInfo.SETTINGS, ProductInfo.CLOSE), results)
    }
}
