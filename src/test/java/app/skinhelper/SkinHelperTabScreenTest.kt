package app.skinhelper

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dialog.DialogHost
import app.navigation5.BannerScreen
import app.navigation5.SkinHelperScreen
import de.BannerEntryPoint
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer
import timber.log.Timber

/**
 * From the skin helper's destination in the main activity: the chat tab shows the welcome message and its
 * suggestions; a question typed and sent shows with the backend's answer under it.
 */
@RunWith(AppLoaderRunner::class)
class SkinHelperTabScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    /** WorkManager, which the app's startup provider sets up once per process (the main view model's app start uses it). */
    @Before
    fun initializeWorkManager() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
        WorkManagerImpl.setDelegate(null)
    }

    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theChatWelcomesAndAnswersAQuestion() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent {
            DialogHost { Navigator(ScreenRegistry.get(SkinHelperScreen.INSTANCE)) { CurrentScreen() } }
        }
        controller.start().resume().visible()
        waitFor(app.getString(R.string.skin_helper_welcome_message))
        rule.onNodeWithText(app.resources.getStringArray(R.array.skin_helper_questions)[0]).assertExists()

        rule.onNode(hasSetTextAction()).performTextInput("Is niacinamide good for oily skin?")
        rule.onNodeWithText(app.getString(R.string.skin_helper_send)).performClick()
        waitFor("Vitamin B3")
        rule.onNodeWithText("Is niacinamide good for oily skin?").assertExists()
        controller.pause().stop().destroy()
    }

    /** The subscription banner the chat opens (a message limit) hands its result back to the chat tab as it closes. */
    @Test
    fun theBannerHandsItsResultBackToTheChatTab() {
        releaseStaleUiDispatcher()
        val results = ArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "SKIN_HELPER") results += message
            }
        }
        Timber.plant(tree)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        val banner = ScreenRegistry.get(BannerScreen(BannerEntryPoint.SKIN_HELPER))
        controller.get().setContent {
            // No back handler of the navigator's own, so back reaches the banner's (which closes it with its result).
            DialogHost { Navigator(listOf(ScreenRegistry.get(SkinHelperScreen.INSTANCE), banner), onBackPressed = null) { CurrentScreen() } }
        }
        controller.start().resume().visible()
        // The banner's page keeps Compose busy, so the test lets the main looper run instead of waiting for idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The banner's WebView is set up as the first commit's (LambdaDispatcher kind 16): cache first, file access on.
        fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) }
        }
        val settings = webView(controller.get().window.decorView)!!.settings
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.cacheMode)
        assertEquals(true, settings.allowFileAccess)
        // Back on the banner closes it without a purchase.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor(app.getString(R.string.skin_helper_welcome_message))
        Timber.uproot(tree)
        assertEquals(listOf("CLOSED_WITHOUT_PURCHASE"), results)
        controller.pause().stop().destroy()
    }
}
