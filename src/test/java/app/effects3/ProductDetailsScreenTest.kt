/*
 * Hosts the screen the registry returns for a product route inside a dialog host and a Voyager
 * navigator, on a Robolectric main activity, against a local backend. The test waits for the
 * product to load, scrolls to an ingredient and taps it. It then waits until the navigator's top
 * screen is that ingredient's detail screen. The navigator is captured from its content lambda so
 * the test can read its stack at the end.
 */
package app.effects3

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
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
import org.robolectric.annotation.GraphicsMode
import product3.ProductId
import stubs.backend.BackendServer

/**
 * The product details page as the app registers it for ProductScreen(productId): it shows the product, and
 * an ingredient's tap pushes that ingredient's detail page through the page's effect handler.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductDetailsScreenTest {
    /**
     * An empty compose rule: the content is set on the activity built below, not by the rule.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The server starts with the test instance, and its base URL plus api/ is published as a
     * system property that stop() clears.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // Removes the WorkManager delegate installed in the test, so the next test does not
        // inherit it.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun anIngredientsTapOpensItsDetailPage() {
        releaseStaleUiDispatcher()
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // Installs a WorkManager whose executor runs each task on the calling thread, so enqueued
        // work finishes inside the test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        var navigator: Navigator? = null
        // The activity gets the package's launch intent but is only created here; its content is
        // replaced before it starts.
        val controller = Robolectric.buildActivity(MainActivity::class.java, (context as Application).packageManager.getLaunchIntentForPackage(context.packageName)).create()
        controller.get().setContent {
            DialogHost {
                // The navigator's root is whatever screen the registry maps the product route to;
                // the lambda keeps the navigator for the final checks.
                Navigator(ScreenRegistry.get(app.navigation5.ProductScreen(ProductId("105")))) { navigator = it; CurrentScreen() }
            }
        }
        controller.start().resume().visible()
        // Waits up to 30 s for the product name, which appears once the product has loaded.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Sport Sun Spray SPF 30")).fetchSemanticsNodes().isNotEmpty() }
        // Retries the scroll until it succeeds, because the scrollable node or the ingredient may
        // not exist yet; runCatching turns each failed attempt into another try.
        rule.waitUntil(30_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Oxybenzone")) }.isSuccess }
        rule.onNodeWithText("Oxybenzone").performClick()
        rule.waitUntil(30_000) {
            // Advances the main looper 50 ms per check, so the click's navigation work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            navigator?.lastItem is app.ingredient2.IngredientDetailScreen
        }
        // The detail screen carries the id of the product it was opened from.
        assertEquals("105", (navigator!!.lastItem as app.ingredient2.IngredientDetailScreen).productId)
        controller.pause().stop().destroy()
    }
}
