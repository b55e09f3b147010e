/*
 * Starts MainActivity from the package's launch intent under Robolectric, waits for the home
 * screen, then hands a product link to the running activity. It scrolls whichever list holds the
 * rate row and taps that row. It then expects the email sign-in screen and no review-text screen.
 * Every wait polls the compose tree while advancing the main looper's clock, because nothing on
 * the main thread progresses otherwise. WorkManager is installed inline before the activity
 * starts, and teardown clears it, stops the server and removes the base-URL property.
 */
package app.effects3

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/** From the app's start: on a product page (a deep link), an anonymous user who rates the product is asked to sign in first. */
@RunWith(AppLoaderRunner::class)
class ReviewSignInTest {
    /**
     * The empty rule launches no activity, so the one built below by Robolectric is the one the
     * rule's finders see.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * waitUntil reruns the block until it returns true, and fails after 30 seconds.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        // Moves the main looper's clock on by 100 ms per check, so delayed posts and animations
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so
        // the block can simply report false and be retried.
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun anAnonymousUserIsAskedToSignInBeforeWritingAReview() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Installed before setup() so that anything the activity's start enqueues runs inline on
        // this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        // setup() drives the activity through create, start and resume, and makes it visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitForText("Popular scans")
        // newIntent delivers the link to the already running activity instead of creating a second
        // one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/product/101")))
        // Read from resources, so the test follows the app's own wording.
        val rate = app.getString(R.string.user_review_add_rate_product_title)
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Every scrollable node is tried. runCatching turns a failed scroll or click into
            // false, so the wait retries until one list both reaches and taps the row.
            val lists = rule.onAllNodes(hasScrollToNodeAction())
            // The click follows the scroll at once: a later lookup idles first, and the page's data landing then
            // may move the row out of view again.
            lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(hasText(rate)); rule.onNodeWithText(rate).performClick() }.isSuccess }
        }
        waitForText(app.getString(R.string.auth_login_via_email_title))
        // The rating must not have gone on to the text step.
        rule.onNodeWithText(app.getString(R.string.user_review_add_text_title)).assertDoesNotExist()
        controller.pause().stop().destroy()
    }
}
