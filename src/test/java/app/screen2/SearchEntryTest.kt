/*
 * Launches MainActivity from its launcher intent against a BackendServer, then acts like a user:
 * it waits for the home content, taps the search action, types a query and taps a result. The
 * server's address reaches the app only through the "api.base.url" system property, so the
 * property must be set before the activity is built. Every wait idles Robolectric's main looper in
 * 100 ms steps, because waitUntil alone does not run the looper. The After hook stops the server,
 * clears the property and drops the WorkManager delegate, so the next test starts without them.
 */
package app.screen2

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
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

/**
 * From the launched app: the tab host's search action (its view model's OnScreenLoaded, answered with
 * NavigateSearchScreen) opens the manual search over the host; a typed query lists the stand-in's products and a tap
 * on one opens its product page.
 */
@RunWith(AppLoaderRunner::class)
class SearchEntryTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * This runs when the test instance is created, before the test builds the activity, so the app
     * sees this server's base URL with "api/" added.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // The delegate is installed in the test; clearing it here means a later test does not pick
        // up this test's WorkManager.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Polls for up to 30 seconds; each check first moves the main looper's clock on by 100 ms and
     * runs the tasks due, so posted work and delays make progress.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theHostsSearchActionOpensTheSearchAndAResultItsProductPage() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The executor runs each task at once on the calling thread, so work enqueued during start
        // finishes synchronously.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // This text appears only once the home screen has loaded its content.
        waitForText("Popular scans")
        rule.onNodeWithContentDescription(app.getString(R.string.search_toolbar_title)).performClick()
        // The field exists only after navigation, so the wait matches its test tag rather than any
        // text.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasTestTag("manual_search_field")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithTag("manual_search_field").performTextInput("cream")
        waitForText("Hydra Boost Day Cream")
        rule.onNodeWithText("Hydra Boost Day Cream").performClick()
        // The product page is recognised by its app bar title.
        waitForText(app.getString(R.string.product_app_bar_title))
        // The activity is torn down before the After hook stops the server.
        controller.pause().stop().destroy()
    }
}
