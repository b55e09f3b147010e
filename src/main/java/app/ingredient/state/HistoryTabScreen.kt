/*
 * Defines the history tab: its segment, its tab options, and a Content composable that connects
 * the history view model to the screen, camera permission, dialogs and effects. Scan results reach
 * the tab through onResult, which keeps only ProductInfo values in resultState. Content keys a
 * LaunchedEffect on that value so that HistoryEffectsLambda passes it to the view model and clears
 * it. User events flow from HistoryContent into viewModel.pushAction, and the effects the view
 * model emits are collected into HistoryActionHandler, which navigates, opens dialogs or toggles
 * the camera dialog flag.
 */
package app.ingredient.state

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.CollectEffects
import app.compose.rememberNavigator
import app.di.ScreenModule
import app.dialog.ContentSpec
import app.dialog.LocalDialogHost
import app.events.EventDispatcher
import app.ingredient.ui.CameraPermissionDialog
import app.ingredient.ui.HistoryContent
import app.lifecycle.LifecycleEffectAction
import app.logging.Logger
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ProductAnalyzingDialogScreen
import app.navigation.ScannerScreen
import app.navigation.ScreenResult
import app.navigation.ScreenResultListener
import app.permissions.PermissionResultAction
import app.scan.ScanMode
import app.shared.ProductInfo
import app.tabbar.TabOptions
import history.HistorySegment
import app.tabbar.TabScreen as Screen
import app.ui.layout.ScreenInsets
import app.ui.layout.screenInsets
import app.util.AppHelpers
import product2.ErrorDialogType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * As a data object, the tab and its resultState exist once per process. A result delivered while
 * Content is not composed stays there until the next LaunchedEffect run takes it.
 */
data object HistoryTabScreen : Screen, ScreenResultListener {
    override val type: HistorySegment = HistorySegment.HISTORY

    // Product result delivered to this tab, consumed by the screen's LaunchedEffect
    val resultState = mutableStateOf<ProductInfo?>(null)

    /**
     * Every result is logged, but only a ProductInfo replaces resultState; any other result leaves
     * the previous value in place.
     */
    override fun onResult(result: ScreenResult) {
        AppHelpers.tag(Logger, "HISTORY")
        result.toString()
        EventDispatcher.dispatchEvent()
        if (result is ProductInfo) {
            resultState.value = result
        }
    }

    @Composable
    override fun options(): TabOptions =
        TabOptions(2, stringResource(R.string.history_toolbar_title))

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        val viewModel: ProductViewModel = hiltViewModel()
        // Collection follows the lifecycle, so state updates are not read while the tab is below
        // the started state.
        val state = viewModel.state().collectAsStateWithLifecycle()
        val navigator = rememberNavigator(this)
        val dialogHost = LocalDialogHost.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // The spec is resolved once and reused across recompositions; a provider that yields no
        // ContentSpec throws during composition.
        val errorDialog: ContentSpec = remember(ErrorBottomSheetDialogScreen(ErrorDialogType.Default)) {
            val screen = ScreenModule.fromAction(ErrorBottomSheetDialogScreen(ErrorDialogType.Default))
            if (screen !is ContentSpec) {
                throw IllegalArgumentException(
                    "Current provider=[${ErrorBottomSheetDialogScreen(ErrorDialogType.Default)}] does not support dialogs"
                )
            }
            screen
        }
        val scannerProvider = ScannerScreen(ScanMode.PRODUCT)
        // The scanner is a navigation target, so it gets no ContentSpec check.
        val scannerScreen = remember(scannerProvider) { ScreenModule.fromAction(scannerProvider) }
        val analyzingDialog: ContentSpec = remember(ProductAnalyzingDialogScreen.INSTANCE) {
            val screen = ScreenModule.fromAction(ProductAnalyzingDialogScreen.INSTANCE)
            if (screen !is ContentSpec) {
                throw IllegalArgumentException(
                    "Current provider=[${ProductAnalyzingDialogScreen.INSTANCE}] does not support dialogs"
                )
            }
            screen
        }

        // Gets the outcome of camera permission requests made through cameraPermission, with the
        // navigator and scanner destination at hand.
        val onPermissionResult = remember(navigator, scannerScreen, viewModel) {
            PermissionResultAction(navigator, scannerScreen, viewModel, 10)
        }
        val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA, onPermissionResult)

        // The dialog below and HistoryActionHandler's ToggleCameraDialog handling both read and
        // change this one flag.
        val cameraDialogVisible = remember { mutableStateOf(false) }

        val modifier = Modifier.screenInsets(ScreenInsets())
        // User events from the content go straight to pushAction.
        HistoryContent(modifier, state.value, viewModel::pushAction)

        CameraPermissionDialog(
            cameraDialogVisible.value,
            remember(cameraPermission) { CameraDialogConfirmAction(cameraPermission, cameraDialogVisible, 0) },
            remember { CameraDialogStateAction(cameraDialogVisible, 0) },
            remember { CameraDialogStateAction(cameraDialogVisible, 1) },
        )

        val result = resultState.value
        // Keyed on result, so the effect runs on first composition and restarts on each change,
        // including when HistoryEffectsLambda sets it back to null.
        LaunchedEffect(result, remember(viewModel) { HistoryEffectsLambda(0, viewModel) })

        val effects = viewModel.effects()
        // cameraDialogVisible is not a key because the remembered state object stays the same; the
        // handler is rebuilt only when a keyed input changes.
        val onEffect = remember(
            cameraPermission,
            navigator,
            scannerScreen,
            viewModel,
            dialogHost,
            analyzingDialog,
            errorDialog,
        ) {
            HistoryActionHandler(
                cameraPermission,
                navigator,
                scannerScreen,
                viewModel,
                dialogHost,
                analyzingDialog,
                errorDialog,
                cameraDialogVisible,
            )
        }
        CollectEffects(effects, null, null, null, onEffect)

        // Keyed on the lifecycle owner, so the LifecycleEffectAction built for it is disposed and
        // run again only when the owner changes.
        DisposableEffect(
            lifecycleOwner,
            remember(viewModel, lifecycleOwner) { LifecycleEffectAction(14, lifecycleOwner, viewModel) },
        )
    }
}
