/*
 * Drives the product review screen inside MainActivity under Robolectric against a BackendServer
 * started per test instance, whose address reaches the app through the api.base.url system
 * property. One review is posted for product 101 before the activity starts, so the screen's first
 * load already holds it. The test then finds everything through Compose semantics: text nodes for
 * the review and header, and the review's translate button by its tag. Each wait advances the
 * paused main looper so the screen's coroutines and recompositions get to run.
 */
package app.product4

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dialog.DialogHost
import app.navigation5.ProductReviewScreen
import app.network3.anonymousRemote
import app.review4.CreateProductUserReviewRequest
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.community.releaseStaleUiDispatcher
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product3.ProductId
import stubs.backend.BackendServer

/**
 * From the destination the app registers (ProductReviewScreen, which the product page's reviews open), in the
 * main activity: the product's metrics and its reviews show; a review's "See translation" shows its translation
 * (POST chat/v1/translate) and "See original" its original text again.
 */
@RunWith(AppLoaderRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProductReviewScreenTest {
    /**
     * An empty compose rule, because the activity is built by Robolectric and given its content by
     * hand; the rule is only used to find and click nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Set when the test instance is built, so the property is in place before any test code builds
     * network clients.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // Clears any delegated WorkManager instance so it doesn't carry over into the next test.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Polls for up to 30 s; each check advances the main looper by 100 ms, then matches the text
     * as a substring of any node.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theReviewsShowAndAReviewIsTranslated() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Posts the review before the screen opens; getOrThrow fails the test right away if the
        // post fails.
        runBlocking { anonymousRemote(server, "device-29e").fetchUserReviews2("101", CreateProductUserReviewRequest(5, true, null, "Soft skin")).getOrThrow() }

        // Uses the package's launcher intent and calls only create, so setContent below replaces
        // the activity's content before start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent { DialogHost { Navigator(ScreenRegistry.get(ProductReviewScreen(ProductId("101")))) } }
        controller.start().resume().visible()
        waitFor("Soft skin")
        // With one recommended review, the header shows "1 review" and "100%".
        assertTrue(listOf("1 review", "100%").all { rule.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() })

        // single() also checks that the server holds exactly one review; its id forms the button's
        // test tag.
        val id = server.api.reviews.values.single().id
        rule.onNodeWithTag("review_translate_$id").performClick()
        // A translated text begins with a bracketed part and still ends with the original, so "]
        // Soft skin" appears only once the translation shows.
        waitFor("] Soft skin")
        rule.onNodeWithTag("review_translate_$id").assertTextEquals("See original").performClick()
        // Waits for the bracketed text to disappear, since "Soft skin" alone is present both
        // before and after the switch back.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("] Soft skin", substring = true)).fetchSemanticsNodes().isEmpty()
        }
        rule.onNodeWithTag("review_translate_$id").assertTextEquals("See translation")
        controller.pause().stop().destroy()
    }
}
