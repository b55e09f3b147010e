/*
 * Launches MainActivity under Robolectric against a local BackendServer, submits ratings through
 * the graph's ProductScanViewModel and watches both the stored triggers and the composed UI. Each
 * poll idles the main looper before checking, so queued main-thread work keeps running while the
 * test waits. Two ratings must leave the dialog hidden; the third must show it and empty the
 * trigger list.
 */
package app.rateapp

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.product.origin.SunscreenRatingOrigin
import app.product.scan.ProductScanViewModel
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import com.cyridex.database.OnSkinDatabase
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * Each product rated after a scan is a rate-the-app trigger; while the main screen is up, the yes/no dialog
 * shows once the stored triggers reach Remote Config's and_rate_app_trigger_count (3 in the defaults), not before,
 * and the triggers are then used up.
 */
@RunWith(AppLoaderRunner::class)
class RateAppTriggerTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The property is set while the test instance is built, before the activity starts, so
     * anything that reads api.base.url sees this server; stop clears it again.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // Drops the inline WorkManager delegate the test installs, so later tests in the process
        // do not run work through it.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theThirdRatedProductShowsTheRateTheAppDialog() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The executor runs each task on the calling thread, so any work the ratings enqueue
        // finishes as soon as it is enqueued.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val component = (app as OnSkinApplication).generatedComponent() as AppComponent
        val scan = component.productScan as ProductScanViewModel
        val triggers = (component.onSkinDatabase.get() as OnSkinDatabase).getSkinRepository()
        // setup() takes the activity through create, start, resume and visible, so the main screen
        // is up when the ratings arrive.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val title = app.getString(R.string.product_rating_dialog_title)
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Counts matching nodes instead of asserting on one, so an absent dialog gives false
        // rather than throwing.
        fun dialogShown() = rule.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty()

        runBlocking {
            scan.submitRating("101", SunscreenRatingOrigin)
            scan.submitRating("102", SunscreenRatingOrigin)
        }
        rule.waitUntil(30_000) { idle(); runBlocking { triggers.triggerFlow.first().size == 2 } }
        // Ten more 100 ms idles give a wrongly shown dialog time to compose before the negative
        // check.
        repeat(10) { idle() }
        assertTrue(!dialogShown())

        runBlocking { scan.submitRating("103", SunscreenRatingOrigin) }
        rule.waitUntil(30_000) { idle(); dialogShown() }
        rule.waitUntil(30_000) { idle(); runBlocking { triggers.triggerFlow.first().isEmpty() } }
        assertEquals(1, rule.onAllNodes(hasText(app.getString(R.string.product_rating_dialog_button_yes))).fetchSemanticsNodes().size)
        // Ends the activity's lifecycle before stop shuts the server down.
        controller.pause().stop().destroy()
    }
}
