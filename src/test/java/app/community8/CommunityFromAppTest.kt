/*
 * Launches the full app from its launcher intent against a BackendServer and drives the Community
 * tab through Compose semantics. Every tap is followed by waitFor on its visible result rather
 * than an immediate assertion, and waitFor steps the main looper while it polls.
 */
package app.community8

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/**
 * From the app's start: on the Community tab a like of a popular question shows (heart and count) and a second
 * tap takes it back; the overflow menu opens the guidelines page.
 */
@RunWith(AppLoaderRunner::class)
class CommunityFromAppTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Passes once any node in the merged tree matches; the looper's clock advances 100 ms per
     * poll.
     */
    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aLikeShowsAndIsTakenBackAndTheMenuOpensTheGuidelines() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A direct executor runs enqueued work on the calling thread; stop() clears this static
        // delegate.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        // setup() takes the activity through create, start, resume and visible in one call.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor(hasText("Popular scans"))
        // onFirst picks one node when several carry this text.
        rule.onAllNodes(hasText("Community")).onFirst().performClick()

        // The most liked question, "Mineral or chemical sunscreen for sensitive skin?", has 15 likes on the backend stand-in.
        val question = hasTestTag("community_question_21")
        // Combining the tag and the text with and requires the count to show within that
        // question's node, not anywhere on screen.
        waitFor(question and hasText("15"))
        rule.onNodeWithTag("community_question_like_21").performClick()
        // A like raises the count by one: 15 becomes 16, and the second tap brings it back to 15.
        waitFor(question and hasText("16"))
        rule.onNodeWithTag("community_question_like_21").performClick()
        waitFor(question and hasText("15"))

        rule.onNodeWithTag("community_menu").performClick()
        // Texts come from the app's resources, so the matchers follow whatever the strings say.
        val guidelines = app.getString(R.string.community_dots_guidelines_menu_title)
        waitFor(hasText(guidelines))
        rule.onNodeWithText(guidelines).performClick()
        waitFor(hasText(app.getString(R.string.community_guidelines_header_text1)))
        controller.pause().stop().destroy()
    }
}
