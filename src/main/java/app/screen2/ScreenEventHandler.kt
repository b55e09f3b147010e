/*
 * Routes events from a tabbed home screen and from a barcode scanner screen to navigator pushes,
 * dialog displays, tab switches, torch control, image picking and view model calls. Each public
 * constructor packs its own dependencies into the shared private fields, so one field holds
 * different types per mode: controller is a HomeViewModel or a CameraController, and launchTarget
 * is a community Screen or an image picker launcher. The handlers cast the event and these fields
 * back on every call, so an event of the other mode's type throws ClassCastException. Dialog
 * screens looked up in ScreenRegistry are checked with require, which throws
 * IllegalArgumentException when the registry returns a non-dialog screen.
 */
package app.screen2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.ProfileSource
import app.barcode.camera.OnBack
import app.barcode.camera.OnOpenCropScreen
import app.barcode.camera.OnOpenHistory
import app.barcode.camera.OnOpenImageResult
import app.barcode.camera.OnOpenManualInput
import app.barcode.camera.OnOpenProductDetails
import app.barcode.camera.OnOpenSubmitProduct
import app.barcode.camera.OnPickImage
import app.barcode.camera.OnShowBarcodeNotFoundDialog
import app.barcode.camera.OnShowError
import app.barcode.camera.OnShowHintDialog
import app.barcode.camera.OnShowInfoDialog
import app.barcode.camera.OnShowTipsDialog
import app.barcode.camera.OnToggleInfo
import app.barcode.camera.ScreenAction
import app.barcode.camera.TorchEnabled
import app.camera4.CameraController
import app.dialog.DialogHost
import app.dialog.DialogScreen
import app.navigation5.AuthorizationDialogScreen
import app.navigation5.BarcodeNotFoundDialogScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ImageCropScreen
import app.navigation5.ImageResultScreen
import app.navigation5.NewConversationDialogScreen
import app.navigation5.PremiumScreen
import app.navigation5.ProductRatingUpdateDialogScreen
import app.navigation5.ProductScreen
import app.navigation5.SubmitProductScreen
import app.navigation5.TabResultReceiver
import app.premium.PremiumSource
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import app.screenargs.ConversationType
import app.screenargs.DefaultErrorType
import app.tabs.AppTab
import cafe.adriel.voyager.core.registry.ScreenRegistry
import app.navigation5.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import home.action.CameraPermissionDenied
import home.action.OpenBannerAction
import home.action.OpenCommunityScreen
import home.action.OpenHomeTabAction
import home.action.OpenProductAction
import home.action.OpenScannerAction
import home.action.OpenSettingsAction
import home.action.OpenSkinHelperAction
import home.action.ProfileRedirectionFromAction
import home.action.ScannerOpened
import home.action.SendTabResultAction
import home.action.ShowAuthorizationAction
import home.action.ShowError
import home.action.ShowInfoDialogAction
import home.action.ShowProductRatingUpdateDialogAction
import home.action.ToggleMenuAction
import home.action.TrackScreenOpened
import home.action.UiEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Handles screen events. The two modes share one class; [state] selects the
 * handler body that [invoke] runs.
 */
@OptIn(ExperimentalPermissionsApi::class)
class ScreenEventHandler private constructor(
    private val state: Int,
    private val permissionState: PermissionState,
    private val navigator: Navigator,
    private val fallbackProvider: Screen,
    private val controller: Any,
    private val dialogManager: DialogHost,
    private val dialogProvider: DialogScreen,
    private val primaryProvider: Screen,
    private val secondaryProvider: Screen,
    private val defaultScreen: Screen,
    private val extraScreen: Screen,
    private val launchTarget: Any,
    private val toggleState: MutableState<Boolean>,
    private val stateHolder: Any,
) {

    /**
     * Home mode with state 0. homeTab and profileTab go into primaryProvider and
     * secondaryProvider, viewModel into controller, communityScreen into launchTarget, and
     * tabNavigatorState into stateHolder. handleScreenEvent casts them back by these positions, so
     * reordering the arguments here breaks those casts at runtime.
     */
    constructor(
        permissionState: PermissionState,
        navigator: Navigator,
        fallbackProvider: Screen,
        viewModel: HomeViewModel,
        dialogManager: DialogHost,
        dialogProvider: DialogScreen,
        homeTab: AppTab,
        profileTab: AppTab,
        defaultScreen: Screen,
        extraScreen: Screen,
        communityScreen: Screen,
        toggleState: MutableState<Boolean>,
        tabNavigatorState: MutableState<TabNavigator?>,
    ) : this(
        0, permissionState, navigator, fallbackProvider, viewModel, dialogManager, dialogProvider,
        homeTab, profileTab, defaultScreen, extraScreen, communityScreen, toggleState, tabNavigatorState
    )

    /**
     * Scanner mode with state 1. cameraController goes into controller, scanScreen into
     * extraScreen, imagePicker into launchTarget, and scanViewModel into stateHolder. The two
     * DialogScreen providers become primaryProvider, shown for OnShowHintDialog, and
     * secondaryProvider, shown for OnShowInfoDialog.
     */
    constructor(
        dialogManager: DialogHost,
        dialogProvider: DialogScreen,
        navigator: Navigator,
        scanScreen: ScanScreen,
        permissionState: PermissionState,
        imagePicker: ManagedActivityResultLauncher<String, *>,
        cameraController: CameraController,
        primaryProvider: DialogScreen,
        secondaryProvider: DialogScreen,
        fallbackProvider: Screen,
        defaultScreen: Screen,
        scanViewModel: ScanViewModel,
        toggleState: MutableState<Boolean>,
    ) : this(
        1, permissionState, navigator, fallbackProvider, cameraController, dialogManager, dialogProvider,
        primaryProvider, secondaryProvider, defaultScreen, scanScreen, imagePicker, toggleState, scanViewModel
    )

    /**
     * Any state other than 0 takes the barcode branch. The cast to UiEvent or ScreenAction throws
     * if the event does not belong to the mode this instance was built for.
     */
    suspend operator fun invoke(scope: CoroutineScope, event: Any) {
        when (this.state) {
            0 -> handleScreenEvent(event as UiEvent)
            else -> handleBarcodeEvent(event as ScreenAction)
        }
    }

    /**
     * These casts succeed only for an instance built by the home-mode constructor.
     */
    private fun handleScreenEvent(event: UiEvent) {
        val profileTab = secondaryProvider as AppTab
        val homeTab = primaryProvider as AppTab
        val viewModel = controller as HomeViewModel
        @Suppress("UNCHECKED_CAST")
        val tabNavigatorState = stateHolder as State<TabNavigator?>
        when (event) {
            // When permission is granted, the scanner screen in fallbackProvider is pushed before
            // ScannerOpened is reported. When it is denied, only CameraPermissionDenied is sent
            // and no permission request is launched here.
            OpenScannerAction -> when (permissionState.status) {
                PermissionStatus.Granted -> {
                    navigator.push(fallbackProvider)
                    viewModel.onEvent(ScannerOpened)
                }
                is PermissionStatus.Denied -> viewModel.onEvent(CameraPermissionDenied)
            }
            ToggleMenuAction -> toggleState.value = !toggleState.value
            ShowInfoDialogAction -> dialogManager.show(dialogProvider)
            OpenHomeTabAction -> {
                // Assigns only when another tab is current. With a null navigator the comparison
                // is true, but the safe-call assignment still does nothing.
                if (tabNavigatorState.value?.current != homeTab) {
                    tabNavigatorState.value?.current = homeTab
                }
            }
            ProfileRedirectionFromAction -> {
                // Tracking is sent on every redirect, even when the profile tab is already
                // selected.
                viewModel.onEvent(TrackScreenOpened(ProfileSource))
                if (tabNavigatorState.value?.current != profileTab) {
                    tabNavigatorState.value?.current = profileTab
                }
            }
            is ShowProductRatingUpdateDialogAction -> {
                val provider = ProductRatingUpdateDialogScreen(event.type)
                val screen = ScreenRegistry.get(provider)
                require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                // Two lambdas go with the dialog: one switches to the home tab and one refreshes
                // the view model. Which dialog outcome runs each one is decided by DialogHost.
                dialogManager.show(
                    screen,
                    { tabNavigatorState.value?.current = homeTab },
                    { viewModel.refresh() },
                )
            }
            is OpenProductAction -> navigator.push(ScreenRegistry.get(ProductScreen(event.productId)))
            OpenSettingsAction -> navigator.push(defaultScreen)
            ShowAuthorizationAction -> {
                val provider = AuthorizationDialogScreen
                val screen = ScreenRegistry.get(provider)
                require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                // After the authorization dialog, the single callback refreshes the view model so
                // its data can change to match the new sign-in state.
                dialogManager.show(screen, { viewModel.refresh() })
            }
            OpenSkinHelperAction -> {
                val provider = NewConversationDialogScreen(ConversationType.SKIN_HELPER)
                val screen = ScreenRegistry.get(provider)
                require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                dialogManager.show(screen)
            }
            // The first entry point opens extraScreen, the second the upgrade screen.
            is OpenBannerAction -> when (event.entryPoint.ordinal) {
                0 -> navigator.push(extraScreen)
                // Ordinal 0 pushes extraScreen and ordinal 1 pushes the upgrade screen. Any higher
                // ordinal throws NoWhenBranchMatchedException, so a new entry point added to that
                // enum needs its own branch here.
                1 -> navigator.push(ScreenRegistry.get(PremiumScreen(PremiumSource.UPGRADE)))
                else -> throw NoWhenBranchMatchedException()
            }
            is ShowError -> {
                // The contents of the event are not read: the sheet always uses DefaultErrorType.
                // It is shown with showSingle, unlike the scanner error branch, which uses show.
                val provider = ErrorBottomSheetDialogScreen(DefaultErrorType)
                val screen = ScreenRegistry.get(provider)
                require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                dialogManager.showSingle(screen)
            }
            is SendTabResultAction -> {
                // The result reaches the tab only if the current tab is an AppTab that also
                // implements TabResultReceiver. Otherwise it is dropped without notice.
                val currentTab = tabNavigatorState.value?.current as? AppTab
                if (currentTab != null) {
                    val result = event.result
                    (currentTab as? TabResultReceiver)?.onTabResult(result)
                }
            }
            is OpenCommunityScreen -> navigator.push(launchTarget as Screen)
        }
    }

    private fun handleBarcodeEvent(event: ScreenAction) {
        // In scanner mode, stateHolder holds the ScanViewModel. Most dialogs opened below pass a
        // callback that calls resumeScanning on it.
        val scanViewModel = stateHolder as ScanViewModel
        when (event) {
            OnShowTipsDialog -> dialogManager.show(dialogProvider, { scanViewModel.resumeScanning() })
            OnBack -> navigator.pop()
            OnPickImage -> {
                @Suppress("UNCHECKED_CAST")
                val imagePicker = launchTarget as ManagedActivityResultLauncher<String, *>
                if (permissionState.status.isGranted) {
                    imagePicker.launch("image/*")
                } else {
                    permissionState.launchPermissionRequest()
                }
            }
            is TorchEnabled -> {
                val cameraController = controller as CameraController
                val enabled = event.enabled
                // Each link in the chain is a safe call, so the request does nothing when no
                // camera, session or torch control is available.
                cameraController.camera?.session?.torchControl?.enableTorch(enabled)
            }
            is OnShowHintDialog ->
                dialogManager.show(primaryProvider as DialogScreen, { scanViewModel.resumeScanning() })
            is OnShowError -> {
                val provider = ErrorBottomSheetDialogScreen(event.type)
                val screen = ScreenRegistry.get(provider)
                require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                dialogManager.show(screen)
            }
            is OnOpenCropScreen -> navigator.push(ScreenRegistry.get(ImageCropScreen(event.image)))
            is OnOpenImageResult -> navigator.push(ScreenRegistry.get(ImageResultScreen(event.result)))
            // Flips the same shared boolean that ToggleMenuAction flips in home mode.
            OnToggleInfo -> toggleState.value = !toggleState.value
            OnShowInfoDialog ->
                dialogManager.show(secondaryProvider as DialogScreen, { scanViewModel.resumeScanning() })
            is OnOpenSubmitProduct ->
                navigator.push(ScreenRegistry.get(SubmitProductScreen(event.barcode, event.image)))
            is OnShowBarcodeNotFoundDialog -> {
                val provider = BarcodeNotFoundDialogScreen(event.barcode, event.image)
                val screen = ScreenRegistry.get(provider)
                require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
                // Both callbacks resume scanning, unlike the single-callback dialogs above.
                // Scanning restarts through whichever of the two DialogHost invokes.
                dialogManager.show(
                    screen,
                    { scanViewModel.resumeScanning() },
                    { scanViewModel.resumeScanning() },
                )
            }
            is OnOpenProductDetails -> navigator.push(ScreenRegistry.get(ProductScreen(event.productId)))
            // In scanner mode, fallbackProvider holds the screen passed for manual barcode input.
            // In home mode, the same field holds the scanner.
            OnOpenManualInput -> navigator.push(fallbackProvider)
            // defaultScreen is the history screen in scanner mode and the settings screen in home
            // mode.
            OnOpenHistory -> navigator.push(defaultScreen)
        }
    }
}
