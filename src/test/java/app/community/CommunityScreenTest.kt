package app.community

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithTag
import app.dialog.LocalDialogHost
import app.community4.QuestionDiscussionScreen
import app.content2.QuestionId
import cafe.adriel.voyager.navigator.CurrentScreen
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.dialog.DialogHost
import app.navigation5.CommunityTopicDescription
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The topic page (job 34) from the destination the app registers (CommunityTopicDescription) in the main activity,
 * with its view model from the activity's factory: the topic's name and description and its questions show, a follow
 * tapped while signed out opens the authorization dialog, and a question tapped opens its discussion.
 */
@RunWith(AppLoaderRunner::class)
class CommunityScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun showsTheTopicAndItsQuestions() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        var navigator: Navigator? = null
        var dialogs: app.dialog.DialogHost? = null
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent {
            DialogHost {
                dialogs = LocalDialogHost.current
                Navigator(ScreenRegistry.get(CommunityTopicDescription(1))) { navigator = it; CurrentScreen() }
            }
        }
        controller.start().resume().visible()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("Retinol and niacinamide together?")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Skin care routines").assertExists()
        rule.onNodeWithText("Morning and evening routines, step by step.").assertExists()
        rule.onNodeWithText("How many steps does a good evening routine need?").assertExists()

        // A follow tapped while signed out asks for sign-in: the authorization dialog registered for the community.
        rule.onNodeWithTag("topic_question_follow_11").performClick()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            dialogs?.currentScreen is app.network.AuthorizationDialogScreen
        }
        dialogs!!.close()

        // A question tapped opens its discussion (job 35), with its messages.
        rule.onNodeWithText("How many steps does a good evening routine need?", useUnmergedTree = true).performClick()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("Cleanser, serum, moisturizer. Three steps are plenty.")).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(QuestionId(11), (navigator!!.lastItem as QuestionDiscussionScreen).questionId)
        controller.pause().stop().destroy()
    }
}
