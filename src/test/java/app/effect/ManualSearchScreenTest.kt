package app.effect

import app.community.releaseStaleUiDispatcher
import android.app.Application
import androidx.activity.compose.setContent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.navigation5.SearchScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import app.screen4.AppLoaderRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import search.FirstSearchSource
import stubs.backend.BackendServer

/**
 * Job 14 from the destination the app registers: SearchScreen(SearchOpenFrom) in the main activity, with its view
 * model from the activity's view-model factory; a query typed into the field lists the products found.
 */
@RunWith(AppLoaderRunner::class)
class ManualSearchScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun aTypedQueryListsTheProductsFound() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The activity's own host is replaced before it first composes: the search is the only screen here.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent { Navigator(ScreenRegistry.get(SearchScreen(FirstSearchSource))) }
        controller.start().resume().visible()
        rule.waitForIdle()
        rule.onNodeWithTag("manual_search_field").performTextInput("shampoo")
        // The search waits for typing to pause (the view model's debounce on the main clock, moved on here).
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("Deep Clean Shampoo")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Gentle Curl Shampoo").assertExists()
        // Its compose root would stay registered with the compose test tools for the tests after this one.
        controller.pause().stop().destroy()
    }
}
