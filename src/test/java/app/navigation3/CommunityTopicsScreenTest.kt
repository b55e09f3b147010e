package app.navigation3

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.CommunityScreen
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.navigation.ScreenModule
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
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
import stubs.backend.BackendServer

/**
 * The community tab's topics segment from the destination the tab resolves (CommunityTopicScreen) in the
 * main activity: the topics show, and a topic tapped opens its page.
 */
@RunWith(AppLoaderRunner::class)
class CommunityTopicsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun showsTheTopicsAndOpensOne() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Tasks handed to this executor run at once on the calling thread, so WorkManager's work
        // finishes synchronously within the test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        var navigator: Navigator? = null
        // Created without starting, so setContent replaces the activity's own content first.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent {
            DialogHost { Navigator(ScreenRegistry.get(ScreenModule.CommunityTopicScreen)) { navigator = it; CurrentScreen() } }
        }
        controller.start().resume().visible()
        rule.waitUntil(30_000) {
            // Each poll moves the main looper's clock on by 100 ms and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("Skin care routines")).fetchSemanticsNodes().isNotEmpty()
        }

        rule.onNodeWithText("Skin care routines").performClick()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            navigator?.lastItem is CommunityScreen
        }
        assertEquals(1, (navigator!!.lastItem as CommunityScreen).topicId)
        controller.pause().stop().destroy()
    }
}
