/*
 * Hosts the scan screen: it builds ScanViewModel through Hilt, draws the camera bottom sheet and
 * the camera permission dialog, and passes each view-model event to a ScanEventHandler that can
 * open dialogs, result screens, the image picker and permission requests. Other screens return
 * results through handleScreen, which stores them in plain fields. The composable reads
 * dialogResult as an effect key, so a newly stored banner result restarts that effect at the next
 * recomposition. The isGrantedCamera holder is shared: its value shows the permission dialog, and
 * the same holder goes to the dialog actions and the event handler.
 */
package app.ui5

import app.ingredient.ui.CameraPermissionDialog
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.actions2.LifecycleEffect
import app.barcode.camera.CameraTypeSwitch
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import recognition.text.CameraSwitchType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import d0.CollectEvents
import de.ScreenSource
import g.PickImageContract
import app.ingredient.state.PermissionRequestAction
import app.screen2.ScanEventHandler
import app.coroutine6.EffectBlock
import app.navigation5.LimitsDialog
import app.navigation5.ResultScreen
import app.navigation5.Screen
import app.navigation5.ScreenHandler
import app.navigation5.SourceScreen
import app.navigation5.WaitDialog
import app.navigation5.WaitNetworkDialog
import app.chat.list.ScanBottomSheet
import product2.CameraScanType
import product2.ResultType
import app.productui2.rememberCameraController
import app.dialog.DialogScreen
import app.dialog.LocalDialogNavigator
import app.analytics.screen.BoundCallback
import app.notification3.ScreenEffect
import app.skinhelper3.BannerResult

/**
 * Implements ScreenHandler so navigation can hand results back to this instance; cameraScanType is
 * kept as a public property.
 */
class ScanScreen(val cameraScanType: CameraScanType) : ScreenHandler {

    /**
     * Computed on every read from the screen instance itself rather than stored.
     */
    override val key: String
        get() = common.ScreenHelpers.screenKey(this)

    /**
     * Holds the switch type from the latest CameraTypeSwitch result and stays null until one
     * arrives; a plain var, so writing it does not by itself trigger recomposition.
     */
    var cameraResult: CameraSwitchType? = null
    /**
     * Keys the last LaunchedEffect in Content, so a different BannerResult restarts that effect
     * once recomposition reads the new value.
     */
    var dialogResult: BannerResult? = null

    /**
     * Results of any other type fall through and are ignored; a later result of the same type
     * overwrites the earlier one.
     */
    override fun handleScreen(result: Screen) {
        when (result) {
            is CameraTypeSwitch -> {
                cameraResult = result.switchType
            }
            is BannerResult -> {
                dialogResult = result
            }
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        // Keyed on this screen instance so Hilt receives the same callback object across
        // recompositions.
        val creationCallback = remember(this) { BoundCallback(this, 21) }
        // Hilt builds ScanViewModel once for this owner; later recompositions get the stored
        // instance and do not use the callback again.
        val viewModel = hiltViewModel<ScanViewModel, Any?>(creationCallback = creationCallback)
        // Each new uiState emission recomposes Content with the latest value.
        val state = viewModel.uiState.collectAsState()
        // Throws if no Voyager navigator is provided above this screen.
        val nav = LocalNavigator.currentOrThrow
        val hostedContent = LocalDialogNavigator.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        // The one controller shared by the bottom sheet, the camera actions, the binder and the
        // event handler.
        val cameraController = rememberCameraController()
        // Each provider must resolve to a dialog screen.
        val waitDialog =
            remember(WaitDialog) {
                val screen = ScreenRegistry.get(WaitDialog)
                // Fails with IllegalArgumentException at first composition if the registry returns
                // a non-dialog screen; remember keyed on the provider makes the lookup run once.
                require(screen is DialogScreen) { "Current provider=[$WaitDialog] does not support dialogs" }
                screen
            }
        val waitNetwork =
            remember(WaitNetworkDialog) {
                val screen = ScreenRegistry.get(WaitNetworkDialog)
                require(screen is DialogScreen) { "Current provider=[$WaitNetworkDialog] does not support dialogs" }
                screen
            }
        val limitsScreen =
            remember(LimitsDialog) {
                val screen = ScreenRegistry.get(LimitsDialog)
                require(screen is DialogScreen) { "Current provider=[$LimitsDialog] does not support dialogs" }
                screen
            }
        // Resolved through the screen registry and cached across recompositions; the event handler
        // navigates to these.
        val matchResultScreen = rememberScreen(ResultScreen(ResultType.MATCH_RESULT))
        val sourceScreen = rememberScreen(SourceScreen(ScreenSource.LIMITS))

        // The picker result goes to a callback bound to the view model, and the launcher itself is
        // bound to the storage permission below.
        val storagePermissionRequest =
            rememberLauncherForActivityResult(
                PickImageContract(0),
                remember(viewModel) { ViewModelCallback(viewModel, 3) },
            )
        // Android 13 (API 33) moved image access to READ_MEDIA_IMAGES; for example, a device on
        // API 32 asks for READ_EXTERNAL_STORAGE instead.
        val requestedStorage =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.READ_EXTERNAL_STORAGE"
            }

        // Its status also keys the LaunchedEffect further down, so each grant or denial restarts
        // that effect.
        val permissionReadStorage =
            rememberPermissionState(
                requestedStorage,
                remember(storagePermissionRequest) { BoundCallback(storagePermissionRequest, 22) },
            )
        val cameraPermissionRequest =
            rememberPermissionState(
                "android.permission.CAMERA",
                remember(viewModel) { ViewModelCallback(viewModel, 4) },
            )
        // Its true value is what shows CameraPermissionDialog; the dialog actions and the event
        // handler receive this same holder and can change it.
        val isGrantedCamera = remember { mutableStateOf(false) }
        val scanBottom = state.value
        // Rebuilt whenever the controller, context or view model changes identity.
        val cameraControllerExecutor =
            remember(cameraController, context, viewModel) {
                CameraBinder(
                    cameraController,
                    context,
                    viewModel,
                )
            }
        // The three actions differ only by the selector: 1 goes to close, 2 to the first click and
        // 0 to the second click.
        val onClose =
            remember(cameraController, viewModel) {
                CameraAction(cameraController, viewModel, 1)
            }
        val onFirstClick =
            remember(cameraController, viewModel) {
                CameraAction(cameraController, viewModel, 2)
            }
        val onSecondClick =
            remember(cameraController, viewModel) {
                CameraAction(cameraController, viewModel, 0)
            }
        // viewModel::pushAction forwards the sheet's UI actions, and cameraController::onDestroy
        // is passed as its teardown callback.
        ScanBottomSheet(
            scanBottom,
            cameraControllerExecutor,
            cameraController::onDestroy,
            onClose,
            onFirstClick,
            onSecondClick,
            viewModel::pushAction,
        )
        // Reading .value subscribes this composition, so changing the flag redraws the dialog.
        val showPermissionDialog = isGrantedCamera.value
        val isCameraRequestLambda =
            remember(cameraPermissionRequest) {
                PermissionRequestAction(cameraPermissionRequest, isGrantedCamera, 4)
            }
        // Both dialog actions share the view model and the flag; selector 0 is the request action
        // and 1 the allowed action.
        val isCameraRequest =
            remember(viewModel) {
                PermissionDialogAction(viewModel, isGrantedCamera, 0)
            }
        val isCameraAllowed =
            remember(viewModel) {
                PermissionDialogAction(viewModel, isGrantedCamera, 1)
            }

        CameraPermissionDialog(
            showPermissionDialog,
            isCameraRequestLambda,
            isCameraRequest,
            isCameraAllowed,
        )
        val pushEvent = viewModel.events
        // Rebuilt when any keyed object changes identity; isGrantedCamera needs no key because its
        // holder is itself remembered.
        val handlerScreenEvent =
            remember(
                hostedContent,
                waitNetwork,
                viewModel,
                nav,
                this,
                permissionReadStorage,
                storagePermissionRequest,
                cameraController,
                limitsScreen,
                waitDialog,
                matchResultScreen,
                sourceScreen,
            ) {
                ScanEventHandler(
                    hostedContent,
                    waitNetwork,
                    nav,
                    this,
                    permissionReadStorage,
                    storagePermissionRequest,
                    cameraController,
                    limitsScreen,
                    waitDialog,
                    matchResultScreen,
                    sourceScreen,
                    viewModel,
                    isGrantedCamera,
                    null,
                )
            }
        // Delivers each item from viewModel.events to the handler; the middle parameters are left
        // null.
        CollectEvents(
            pushEvent,
            null,
            null,
            null,
            handlerScreenEvent,
        )
        // Restarts whenever the storage permission status changes, cancelling the previous run.
        LaunchedEffect(
            permissionReadStorage.status,
            remember(permissionReadStorage, viewModel) {
                EffectBlock(permissionReadStorage, viewModel, null, 17)
            },
        )
        // Disposed and run again when the lifecycle owner changes; the block receives the owner,
        // the camera permission state and the view model.
        DisposableEffect(
            lifecycleOwner,
            remember(cameraPermissionRequest, viewModel, lifecycleOwner) {
                LifecycleEffect(
                    lifecycleOwner,
                    cameraPermissionRequest,
                    viewModel,
                    22,
                )
            },
        )
        // A Unit key runs this once each time the screen enters composition, and it is cancelled
        // when the screen leaves.
        LaunchedEffect(
            Unit,
            remember(this, viewModel) { ScreenEffect(this, viewModel, null, 9) },
        )
        // Also runs once while dialogResult is still null, then again for each different result
        // seen at recomposition.
        LaunchedEffect(
            dialogResult,
            remember(this, viewModel) { EffectBlock(this, viewModel, null, 18) },
        )
    }
}
