package app.screen2

import app.dialog.ContentSpec
import app.screen4.AppLoaderRunner
import app.tabbar.ScreenTab
import app.ui5.ScanScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import navigation.DialogDestination
import navigation.HomeTabDestination
import navigation.PageDestination
import navigation.PaywallDestination
import navigation.ProductAnalysisDestination
import navigation.StartTabDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pages.PageType
import paywall.PaywallPlacement
import recognition.text.CameraType

/**
 * Job 6: the tab host (SkinScreen) resolves its tabs, scanner, paywall and dialogs through the registry that the app's
 * start fills (OnSkinApplication runs the root screen module): the tab navigator starts on the Home tab, the scanner
 * it pushes is the barcode scanner, the PRO_PLUG paywall is the banner screen and its info dialog is a dialog screen.
 */
@RunWith(AppLoaderRunner::class)
class TabHostTest {

    @Test
    fun tabHostProvidersResolveFromTheAppsRegistry() {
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
}
