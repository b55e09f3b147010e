package settings

import app.community.releaseStaleUiDispatcher
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dialog.DialogHost
import app.navigation5.CameraAccessDeniedDialogState
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Camera permission (job 13), the "access denied" dialog as the app registers it (CameraAccessDeniedDialogState):
 * it explains the denial, and "Open settings" opens this app's page in the system settings.
 */
@RunWith(AppLoaderRunner::class)
class CameraAccessDeniedDialogTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun openSettingsOpensTheAppsSettingsPage() {
        releaseStaleUiDispatcher()
        val dialog = ScreenRegistry.get(CameraAccessDeniedDialogState.instance)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { DialogHost { dialog.Content() } }
        rule.onNodeWithText("Camera access is denied", substring = true).assertExists()

        rule.onNodeWithText("Open settings").performClick()
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:${activity.packageName}", started.dataString)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        controller.pause().stop().destroy()
    }
}
