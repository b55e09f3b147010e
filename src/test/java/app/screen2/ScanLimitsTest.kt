package app.screen2

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.dalmezo.BannerEntryPoint
import app.onboarding2.BannerScreen
import app.screen4.AppLoaderRunner
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import barcode2.BarcodeResult
import barcode2.TintSpec
import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import recognition.text.CameraType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * In the launched app: a free user (not signed in, no subscription) with no lookups left under the backend
 * stand-in's daily limit (set to 0 here) scans a barcode the backend knows; the backend answers 429 and the scanner opens
 * the LIMITS banner instead of the product page; a skin-helper question past the limit opens the skin helper's
 * subscription banner (SKIN_HELPER) instead of an answer, once: back closes it to the chat, the question kept unsent.
 */
@RunWith(AppLoaderRunner::class)
class ScanLimitsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    @Test
    fun aBarcodeLookupPastTheFreeLimitOpensTheLimitsBanner() {
        releaseStaleUiDispatcher()
        server.api.freeDailyLimit = 0
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitUntil { rule.onAllNodes(hasText("Popular scans")).fetchSemanticsNodes().isNotEmpty() }

        // The bottom bar's camera action (no tab role) opens the barcode scanner.
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            hasAnySibling(hasText(app.getString(R.string.community_tab_title)))).performClick()
        // No camera frame decodes here: the scanner's engine is handed the barcode.
        val store = (AndroidScreenLifecycleOwner.get(ScanScreen(CameraType.BARCODE)) as ViewModelStoreOwner).viewModelStore
        waitUntil { store.keys().any { it.endsWith(ScanViewModel::class.java.name) } }
        val scanner = store[store.keys().first { it.endsWith(ScanViewModel::class.java.name) }] as ScanViewModel
        runBlocking {
            scanner.recognitionInteractor.resumeRecognition()
            scanner.recognitionInteractor.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "4006381333931"))
        }

        // The LIMITS banner's page is a WebView; its view model lives in the banner screen's store once it shows.
        val banner = BannerScreen(BannerEntryPoint.LIMITS)
        val bannerStore = (AndroidScreenLifecycleOwner.get(banner) as ViewModelStoreOwner).viewModelStore
        waitUntil { banner.key in bannerStore.keys() }
        controller.pause().stop().destroy()
    }

    @Test
    fun aSkinHelperQuestionPastTheFreeLimitOpensTheSkinHelperBanner() {
        releaseStaleUiDispatcher()
        server.api.freeDailyLimit = 0
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitUntil { rule.onAllNodes(hasText("Popular scans")).fetchSemanticsNodes().isNotEmpty() }

        rule.onNode(hasText(app.getString(R.string.skin_helper_toolbar_title)) and hasClickAction()).performClick()
        waitUntil { rule.onAllNodes(hasText(app.getString(R.string.skin_helper_welcome_message))).fetchSemanticsNodes().isNotEmpty() }
        val question = "Is niacinamide good for oily skin?"
        rule.onNode(hasSetTextAction()).performTextInput(question)
        rule.onNodeWithText(app.getString(R.string.skin_helper_send)).performClick()

        val banner = BannerScreen(BannerEntryPoint.SKIN_HELPER)
        val bannerStore = (AndroidScreenLifecycleOwner.get(banner) as ViewModelStoreOwner).viewModelStore
        waitUntil { banner.key in bannerStore.keys() }
        // Back closes the banner, once: the chat shows again with the question kept unsent, and no banner opens again.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitUntil { rule.onAllNodes(hasText(question)).fetchSemanticsNodes().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        rule.onNodeWithText(question).assertExists()
        fun webView(view: View): Boolean = view is WebView || (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { webView(group.getChildAt(it)) } } == true
        assertFalse(webView(controller.get().window.decorView))
        controller.pause().stop().destroy()
    }
}
