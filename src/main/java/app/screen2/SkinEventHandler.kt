package app.screen2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.navigation5.BannerScreen
import app.navigation5.CameraAccessDeniedDialogState
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ProductRatingUpdateDialogScreen
import app.navigation5.ProductScreen
import app.navigation5.ScreenHandler
import app.tabs.AppTab
import app.viewmodel.EventSink
import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import de.BannerEntryPoint
import home.action.AppEvent
import home.action.CameraPermissionDenied
import home.action.OpenBanner
import home.action.OpenHomeTabAction
import home.action.OpenProduct
import home.action.OpenScannerAction
import home.action.ScannerOpened
import home.action.SendTabResult
import home.action.ShowError
import home.action.ShowCameraAccessDenied
import home.action.ShowInfoDialogAction
import home.action.ShowProductRatingUpdateDialog
import home.action.ToggleMenuAction
import home.action.UiEvent
import product2.ErrorDialogType

/**
 * The tab host's handler of the home view model's UI events (collected while the host is started), as a compiled
 * suspend lambda (scope, event, continuation) that finishes without suspending: it opens the scanner (or, without
 * the camera permission, hands the refusal to the view model, which answers with the permission dialog or the
 * settings dialog), the info dialog, the home or history tab, a product, the paywall
 * banner, the rating-update and error dialogs, and hands a tab result to the tab shown.
 */
@OptIn(ExperimentalPermissionsApi::class)
class SkinEventHandler(
    private val cameraPermission: Any,
    private val navigator: Navigator,
    private val scannerScreen: Screen,
    private val viewModel: EventSink<*, AppEvent, *>,
    private val dialogHost: DialogHost,
    private val infoDialog: ContentSpec,
    private val historyTab: AppTab,
    private val homeTab: AppTab,
    @Suppress("unused") private val productAnalysisScreen: Screen,
    private val paywallScreen: Screen,
    @Suppress("unused") private val stickerListScreen: Screen,
    private val permissionDialogVisible: MutableState<*>,
    private val tabNavigatorState: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : fa0.l_2 {

    @Suppress("UNCHECKED_CAST")
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tabNavigator = tabNavigatorState.value as TabNavigator?
        when (val event = p2) {
            OpenScannerAction -> if ((cameraPermission as PermissionState).status.isGranted) {
                navigator.push(scannerScreen)
                viewModel.onAction(ScannerOpened)
            } else {
                viewModel.onAction(CameraPermissionDenied)
            }
            ToggleMenuAction -> (permissionDialogVisible as MutableState<Any?>).value = permissionDialogVisible.value != true
            ShowCameraAccessDenied -> dialogHost.show(dialog(CameraAccessDeniedDialogState.instance))
            ShowInfoDialogAction -> dialogHost.show(infoDialog)
            OpenHomeTabAction -> if (tabNavigator != null && tabNavigator.current != homeTab) tabNavigator.current = homeTab
            UiEvent.NavigateHistoryScreen ->
                if (tabNavigator != null && tabNavigator.current != historyTab) tabNavigator.current = historyTab
            is ShowProductRatingUpdateDialog ->
                // "Open product" (a scored product's result) opens the product.
                dialogHost.show(dialog(ProductRatingUpdateDialogScreen(event.productRatingUpdateType)), { result ->
                    if (result is dialogresult.Scored) navigator.push(ScreenRegistry.get(ProductScreen(product3.ProductId(result.id))))
                    else tabNavigator?.current = historyTab
                })
            is OpenProduct -> navigator.push(ScreenRegistry.get(ProductScreen(event.productId)))
            is OpenBanner -> navigator.push(
                if (event.bannerType == BannerEntryPoint.PRO_PLUG) paywallScreen else ScreenRegistry.get(BannerScreen(event.bannerType)),
            )
            is ShowError -> dialogHost.show(dialog(ErrorBottomSheetDialogScreen(ErrorDialogType.DEFAULT)))
            is SendTabResult -> (tabNavigator?.current as? ScreenHandler)?.handleScreen(event.result)
            // a profile deep link selects the profile tab.
            is UiEvent.NavigateProfile -> tabNavigator?.current = ScreenRegistry.get(app.navigation5.ProfileTab.INSTANCE) as AppTab
            // the host's search entry opens the manual search, registered for SearchScreen.
            UiEvent.NavigateSearchScreen -> navigator.push(ScreenRegistry.get(app.navigation5.SearchScreen(search.SecondSearchSource)))
        }
        return Unit
    }

    /** The dialog screen registered for [provider]; a screen that is no dialog fails as the registry's callers do. */
    private fun dialog(provider: ScreenProvider): ContentSpec {
        val screen = ScreenRegistry.get(provider)
        require(screen is ContentSpec) { "Current provider=[$provider] does not support dialogs" }
        return screen
    }
}
