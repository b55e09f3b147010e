package app.screen2

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasNoClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.dialog.ContentSpec
import app.screen4.AppLoaderRunner
import app.tabbar.ScreenTab
import app.ui5.ScanScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import navigation.DialogDestination
import navigation.HomeTabDestination
import navigation.PageDestination
import navigation.PaywallDestination
import navigation.ProductAnalysisDestination
import navigation.StartTabDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pages.PageType
import paywall.PaywallPlacement
import recognition.text.CameraType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * The tab host (SkinScreen) resolves its tabs, scanner, paywall and dialogs through the registry that the app's
 * start fills (OnSkinApplication runs the root screen module): the tab navigator starts on the Home tab, the scanner
 * it pushes is the barcode scanner, the PRO_PLUG paywall is the banner screen and its info dialog is a dialog screen.
 */
@RunWith(AppLoaderRunner::class)
class TabHostTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun handBackWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun tabHostProvidersResolveFromTheAppsRegistry() {
        releaseStaleUiDispatcher()
        val startTab = ScreenRegistry.get(StartTabDestination)
        assertEquals(ScreenRegistry.get(HomeTabDestination), startTab)
        assertTrue((startTab as ScreenTab).screen is hometab.HomeTabScreen)

        val scanner = ScreenRegistry.get(PageDestination(PageType.PRODUCT)) as ScanScreen
        assertEquals(CameraType.BARCODE, scanner.cameraScanType)

        val paywall = ScreenRegistry.get(PaywallDestination(PaywallPlacement.PRO_PLUG))
        assertEquals(PaywallPlacement.PRO_PLUG, (paywall as app.onboarding2.BannerScreen).entryPoint)

        assertTrue(ScreenRegistry.get(DialogDestination) is ContentSpec)
        assertTrue(ScreenRegistry.get(ProductAnalysisDestination) is ContentSpec)
    }

    /** The launcher activity's navigation host shows the tab host inside the dialog host, open on the Home tab. */
    @Test
    fun mainActivityShowsTheTabHostOnTheHomeTab() {
        releaseStaleUiDispatcher()
        val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
            val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            rule.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                rule.onAllNodes(hasText("Popular scans")).fetchSemanticsNodes().isNotEmpty()
            }
            // Above the tab, the host's title from its view model's state; below it, the bottom bar on its Home item.
            val homeTitle = app.getString(R.string.home_toolbar_title)
            rule.onNode(hasText(homeTitle) and hasNoClickAction()).assertExists()
            rule.onNode(hasText(homeTitle) and isSelected()).assertExists()
            controller.pause().stop().destroy()
        } finally {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }
}
