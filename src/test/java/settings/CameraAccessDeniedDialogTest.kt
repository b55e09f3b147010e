package settings

import android.Manifest
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * Camera permission from the launched app: a user who refused the camera for good (no permission, and the
 * stored count of asks spent) taps the bottom bar's camera action: the "access denied" dialog shows, and "Open
 * settings" opens this app's page in the system settings; the History tab's "Scan product" shows the same dialog.
 */
@RunWith(AppLoaderRunner::class)
class CameraAccessDeniedDialogTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitFor(text: String, shown: Boolean = true) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun aCameraRefusedForGoodOffersTheAppsSettings() {
        releaseStaleUiDispatcher()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // PermissionChecker's first count: asked twice already.
        app.getSharedPreferences("permission_requests", 0).edit().putInt("permission_request_count_1", 2).commit()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor("Popular scans")

        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            hasAnySibling(hasText(app.getString(R.string.community_tab_title)))).performClick()
        waitFor("Camera access is denied")
        // (Home's UV card has an "Open settings" of its own.)
        rule.onNode(hasText("Open settings") and hasAnySibling(hasText("Camera access denied"))).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:${app.packageName}", started.dataString)

        waitFor("Camera access is denied", shown = false)
        rule.onNodeWithText("History").performClick()
        waitFor("Scan your first product")
        rule.onNodeWithText("Scan product").performClick()
        waitFor("Camera access is denied")
        controller.pause().stop().destroy()
    }
}
