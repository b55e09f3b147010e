/*
 * Starts the main activity the way a tapped notification does and waits for the UV index screen.
 * The launcher intent carries a UvIndexWarningClickAction under the click-action extra. The test
 * also checks that the host's navigation request is cleared after it is handled.
 */
package app.notification3

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.product.UvIndexWarningClickAction
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A UV warning's notification tapped in background opens the app on the UV index screen. */
@RunWith(AppLoaderRunner::class)
class UvWarningClickTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun uvWarningClickOpensTheUvIndexScreen() {
        releaseStaleUiDispatcher()
        val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // The inline executor runs enqueued work on the calling thread, so any work queued during
        // start-up finishes before the call returns.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .putExtra("com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA", UvIndexWarningClickAction(true))
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            // Each pass idles the main looper for 100 ms and then looks for the screen's title,
            // for up to 30 s.
            rule.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                rule.onAllNodes(hasText("UV index overview")).fetchSemanticsNodes().isNotEmpty()
            }
            // The host took the request: it is pushed once.
            assertNull(controller.get().viewModel.navigationRequests.request.value)
            // Takes the activity through its remaining lifecycle so that it does not outlive the
            // test.
            controller.pause().stop().destroy()
        } finally {
            // Runs in finally, so the delegate, server and property are reset even if the test
            // fails.
            WorkManagerImpl.setDelegate(null)
            server.stop()
            System.clearProperty("api.base.url")
        }
    }
}
