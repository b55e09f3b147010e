/*
 * Opens the message thread screen that the registry returns for
 * CommunityThreadScreen(MessageId(1001)), wrapped in DialogHost, as the whole content of
 * MainActivity. It then checks that the head message and a reply from the server's data appear,
 * and that a reply typed into the tagged field and sent shows up. The activity is only created
 * before the content is set; it is started afterwards, so the app's own start screen is replaced.
 */
package app.screen4

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.content2.MessageId
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.navigation5.CommunityThreadScreen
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
 * The message thread from the destination the app registers (CommunityThreadScreen) in the main activity,
 * with its view model from the activity's factory: the message answered and its replies show, and a reply written
 * and sent joins them.
 */
@RunWith(AppLoaderRunner::class)
class ParentMessageScreenTest {
    /**
     * This rule finds the thread's nodes in whatever content the activity has.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The base URL property is set before the activity is created.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // This drops the WorkManager delegate the test installed.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Each check advances the main looper by 100 ms, so loading and sending can make progress.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsTheMessageAndItsRepliesAndSendsOne() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        // create() rather than setup() leaves the activity created but not started, so setContent
        // can swap its content first.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        // This setContent replaces whatever MainActivity composed in onCreate.
        controller.get().setContent { DialogHost { Navigator(ScreenRegistry.get(CommunityThreadScreen(MessageId(1001)))) } }
        // Only now does the activity run through start and resume and become visible.
        controller.start().resume().visible()
        // This is the text of message 1001 in the server's data.
        waitForText("Agreed, simple works best.")
        // This reply to message 1001 must also be shown.
        waitForText("Cleanser, serum, moisturizer. Three steps are plenty.")

        // The field and the send button are found by their test tags.
        rule.onNodeWithTag("thread_message_field").performTextInput("Thanks, trying it tonight.")
        rule.onNodeWithTag("thread_send").performClick()
        // This passes once the sent text shows anywhere on screen.
        waitForText("Thanks, trying it tonight.")
        // The activity is destroyed before the After hook stops the server.
        controller.pause().stop().destroy()
    }
}
