/*
 * Runs the discussion screen inside the real main activity against a BackendServer whose URL
 * reaches the app through the api.base.url system property. A WorkManager delegate whose executor
 * runs each task on the calling thread makes enqueued work run at once. stop() clears the delegate
 * and the property so they do not carry into later tests. The test steps the main looper's clock
 * while it waits on text and sends a message. It then polls the database and WorkManager until
 * that message's row and its unique work are done.
 */
package app.community7

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.database.OnSkinDatabase
import androidx.work.impl.WorkManagerImpl
import app.content2.QuestionId
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.navigation5.CommunityDiscussionScreen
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
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The question discussion from the destination the app registers (CommunityDiscussionScreen) in the main
 * activity, with its view model from the activity's factory: the question and its messages show, and a message
 * written and sent heads the newest ones, and worker 59 takes the server's copy of it.
 */
@RunWith(AppLoaderRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuestionScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Set while the test instance is built, so it is in place before the activity is created.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Each poll advances the main looper's clock by 100 ms so posted and delayed UI work runs;
     * waitUntil gives up after 30 s of real time.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsTheQuestionAndItsMessagesAndSendsOne() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // setDelegate is static, so this instance serves every WorkManager.getInstance call until
        // stop() resets it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        // Content is replaced after create() and before start(), so the activity shows only this
        // navigator, opened on question 11.
        controller.get().setContent { DialogHost { Navigator(ScreenRegistry.get(CommunityDiscussionScreen(QuestionId(11)))) } }
        controller.start().resume().visible()
        waitForText("Cleanser, serum, moisturizer. Three steps are plenty.")
        // Checked without waiting: once the message shows, the question title is expected to be
        // composed too.
        rule.onNodeWithText("How many steps does a good evening routine need?").assertExists()

        // The newest first, so the message sent heads the list.
        rule.onNodeWithTag("message_sort_NEWEST").performClick()
        rule.onNodeWithTag("discussion_message_field").performTextInput("Double cleansing at night works for me.")
        rule.onNodeWithTag("discussion_send").performClick()
        waitForText("Double cleansing at night works for me.")

        // Worker 59 runs for the posted message: its row takes the server's copy.
        val rows = ((app as OnSkinApplication).generatedComponent() as AppComponent).onSkinDatabase.get() as OnSkinDatabase
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // server_message_id stays null until the server's copy of the sent message is stored
            // in its row.
            val serverId = rows.openHelper.readableDatabase.query("SELECT server_message_id FROM community_message WHERE text = ?", arrayOf("Double cleansing at night works for me."))
                .use { if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else null }
            // The unique work name carries the server id, so the lookup can only be built once
            // that id is known; singleOrNull yields null for zero or several entries.
            serverId != null && WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateCommunityMessageStatusAfterAddedWorker_$serverId").get()
                .singleOrNull()?.state == WorkInfo.State.SUCCEEDED
        }
        controller.pause().stop().destroy()
    }
}
