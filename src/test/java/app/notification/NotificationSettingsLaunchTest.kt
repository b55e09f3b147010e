package app.notification

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.core.notification.service.NotificationMessagingService
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * From the app's start: the tab host asks for the notification permission; the profile tab's notifications row
 * opens the notification settings; with their switch turned off a push in background is not posted, and turning it on
 * while the system blocks the app's notifications shows the "no access" dialog. The permission is asked once a start,
 * not again each time the tab host comes back.
 */
@RunWith(AppLoaderRunner::class)
class NotificationSettingsLaunchTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theSwitchStopsPushesAndTurnedOnWhileBlockedShowsNoAccess() {
        releaseStaleUiDispatcher()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor("Popular scans")
        // The tab host's start asks for Android 13's notification permission.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(controller.get()).lastRequestedPermission != null
        }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.toList())
        rule.onAllNodes(hasText("Profile")).onFirst().performClick()
        waitFor("Notifications")
        rule.onAllNodes(hasText("Notifications")).onFirst().performScrollTo().performClick()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNode(isToggleable()).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rule.onNode(isToggleable()).assertIsOff()

        // A product score's push with the app in background: the service parses it, and posts nothing.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("event_type", "product score")
            .putExtra("body", "Your product has a score").putExtra("product_request.product_request_id", "r-7")
            .putExtra("product.product_id", "42")
        Robolectric.buildService(NotificationMessagingService::class.java).create().get().handleIntent(message)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertEquals(0, notifications.allNotifications.size)

        notifications.setNotificationsEnabled(false)
        rule.onNode(isToggleable()).performClick()
        waitFor("No access to notifications")

        // Back on the tab host (the dialog, then the settings page), the start's question is not asked again.
        val asked = shadowOf(controller.get()).lastRequestedPermission
        val home = hasText("Home") and hasClickAction()
        rule.waitUntil(30_000) {
            if (rule.onAllNodes(home).fetchSemanticsNodes().isNotEmpty()) return@waitUntil true
            controller.get().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            false
        }
        rule.onNode(home).performClick()
        waitFor("Popular scans")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertSame(asked, shadowOf(controller.get()).lastRequestedPermission)
        controller.pause().stop().destroy()
    }
}
