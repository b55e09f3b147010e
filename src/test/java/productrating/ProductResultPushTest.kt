/*
 * Launches the main activity against a local server, with WorkManager running jobs on the calling
 * thread. It waits for the home screen and for the notification click handler to have a
 * subscriber, then delivers two data messages to the messaging service. After each message the
 * Compose rule waits for the sheet's text, clicks or presses back, and waits for the sheet to go.
 * waitFor drives the main looper itself, because Robolectric's paused looper only moves when
 * idled.
 */
package productrating

import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.core.notification.service.NotificationMessagingService
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * A product's result through a push in the launched app: a product-score push shows the "Product scored" sheet, whose
 * "Open product" closes it and opens the product; a later rejection's push shows its own sheet, which back closes
 * before anything under it.
 */
@RunWith(AppLoaderRunner::class)
class ProductResultPushTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Set while the field initializes, before the activity and its graph are built and can read
     * the base URL.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @After
    fun stop() {
        // Undoes the delegate, the server and the property so later tests in the same process do
        // not inherit them.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Each poll advances the main looper by 100 ms of its clock, then checks whether any node has
     * the text. With shown = false it waits for the text to be gone. waitUntil throws once 30
     * seconds pass without the condition.
     */
    private fun waitFor(text: String, shown: Boolean = true) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == shown
    }

    /** An FCM data message of [data] to the manifest's messaging service, the app in foreground. */
    private fun push(vararg data: Pair<String, String>) {
        // Reports this package as the only running process, marked foreground, so code that reads
        // ActivityManager's process list treats the app as in front.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        // A new service instance is created for each push. handleIntent receives the message
        // intent, and its extras carry the message's keys and values.
        val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } })
    }

    @Test
    fun eachResultPushShowsItsOwnSheetWhoseButtonOrBackClosesIt() {
        releaseStaleUiDispatcher()
        // A direct executor runs each WorkManager job at once on the thread that enqueues it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        // setup takes the activity through create, start, resume and visible before the first
        // wait.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor("Popular scans")
        val clicks = (app.generatedComponent() as AppComponent).notificationClickHandlerProvider.get().clickFlow
        // No push is sent until something collects the click flow, so a click emitted by a sheet
        // has a subscriber.
        runBlocking { withTimeout(30_000) { clicks.subscriptionCount.first { it > 0 } } }

        // The score push carries both the request id and the product id, and "Open product" needs
        // the latter.
        push("event_type" to "product score", "body" to "Your product has a score",
            "product_request.product_request_id" to "req-1", "product.product_id" to "102")
        waitFor("Product scored")
        rule.onNodeWithText("Open product").performClick()
        // "Open product" must both open the product page and dismiss the sheet.
        waitFor("Safety score")
        waitFor("Product scored", shown = false)

        // Back leaves the product page first, so the rejection sheet opens over home.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor("Safety score", shown = false)
        push("event_type" to "product request reject", "body" to "Your request was rejected",
            "product_request.product_request_id" to "req-2")
        waitFor("Product rejected")
        // Back must close the rejection sheet itself: the activity keeps running and home is still
        // shown.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor("Product rejected", shown = false)
        assertFalse(controller.get().isFinishing)
        rule.onNodeWithText("Popular scans").assertExists()
        // Tears the activity down through pause, stop and destroy.
        controller.pause().stop().destroy()
    }
}
