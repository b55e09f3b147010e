/*
 * Turns events from view models into navigation and dialog calls, and is itself the suspend
 * callback handed to an event collector. Each constructor fixes mode for the life of the object.
 * The camera constructor sets mode 0 and fills the error dialog, the permission-dialog state and
 * the view model. The submit constructor sets mode 1 and fills the event sink, the next screen and
 * the permission state, and leaves the other group null. invoke casts each event to the type its
 * mode expects and dispatches it through one when, so a handler built with one constructor must
 * receive only that mode's events.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import app.camera3.CameraScreenEvent
import app.camera3.NavigateBack
import app.camera3.OpenCropScreen
import app.camera3.ShowCameraDialog
import app.camera3.ShowErrorDialog
import app.camera3.ShowFrontOfProductDialog
import app.camera3.ShowIngredientsDialog
import app.camera3.ShowQuitDialog
import app.camera3.TogglePermissionDialog
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.functions.ScreenContent
import app.navigation5.NavigationController
import app.navigationactions.NavigationAction
import app.productui2.ExitFlow
import app.productui2.GoBack
import app.productui2.OpenNextScreen
import app.productui2.OpenScreen
import app.productui2.PermissionResult
import app.productui2.RequestCameraPermission
import app.crop.ScreenEvent
import app.productui2.ScreenOpened
import app.productui2.ShowDialog
import app.crop.ShowError
import app.productui2.ShowSecondaryDialog
import app.productui2.ShowTertiaryDialog
import app.dispatch4.AppHelpers
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ImageCropScreen
import app.viewmodel.EventSink
import app.viewmodel.SinkAction
import app.viewmodel.SinkDismissAction
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
class CameraEventHandler : suspend (CoroutineScope, Any?) -> Unit {
    // 0 handles camera screen events, 1 handles submit flow events
    private val mode: Int
    /**
     * Used for back and forward navigation in both modes; CameraScreen passes its nearest
     * navigator here.
     */
    private val navigationController: NavigationController
    /**
     * In mode 0 this is CameraScreen's root navigator, which is wrapped in the ingredients
     * dialog's action; in mode 1 only ExitFlow uses it, to go back.
     */
    private val navigationController1: NavigationController
    private val dialogController: DialogHost
    private val dialog: ContentSpec
    private val screen: ScreenContent
    private val secondaryDialog: ContentSpec
    private val tertiaryDialog: ContentSpec
    /**
     * Null in mode 1. Each nullable field here is set by exactly one constructor, and only the
     * handler for that constructor's mode dereferences it, which is why the !! assertions hold.
     */
    private val errorDialog: ContentSpec?
    private val permissionDialogVisible: MutableState<Boolean>?
    private val viewModel: SubmitFromCameraViewModel?
    private val eventSink: EventSink<*, *, *>?
    private val nextScreen: ScreenContent?
    private val permissionState: PermissionState?

    constructor(
        navigationController: NavigationController,
        navigationController1: NavigationController,
        dialogController: DialogHost,
        dialog: ContentSpec,
        screen: ScreenContent,
        secondaryDialog: ContentSpec,
        tertiaryDialog: ContentSpec,
        eventSink: EventSink<*, *, *>,
        nextScreen: ScreenContent,
        permissionState: PermissionState
    ) {
        mode = 1
        this.navigationController = navigationController
        this.navigationController1 = navigationController1
        this.dialogController = dialogController
        this.dialog = dialog
        this.screen = screen
        this.secondaryDialog = secondaryDialog
        this.tertiaryDialog = tertiaryDialog
        this.eventSink = eventSink
        this.nextScreen = nextScreen
        this.permissionState = permissionState
        errorDialog = null
        permissionDialogVisible = null
        viewModel = null
    }

    /**
     * Camera-mode constructor. screen arrives as a ContentSpec but is stored in the ScreenContent
     * field, so onCameraEvent casts it back before showing it as a dialog.
     */
    constructor(
        dialogController: DialogHost,
        dialog: ContentSpec,
        navigationController: NavigationController,
        secondaryDialog: ContentSpec,
        tertiaryDialog: ContentSpec,
        screen: ContentSpec,
        errorDialog: ContentSpec,
        navigationController1: NavigationController,
        permissionDialogVisible: MutableState<Boolean>,
        viewModel: SubmitFromCameraViewModel
    ) {
        mode = 0
        this.dialogController = dialogController
        this.dialog = dialog
        this.navigationController = navigationController
        this.secondaryDialog = secondaryDialog
        this.tertiaryDialog = tertiaryDialog
        this.screen = screen
        this.errorDialog = errorDialog
        this.navigationController1 = navigationController1
        this.permissionDialogVisible = permissionDialogVisible
        this.viewModel = viewModel
        eventSink = null
        nextScreen = null
        permissionState = null
    }

    /**
     * The scope argument is not used. An event of the wrong type throws ClassCastException at the
     * cast, before any branch runs.
     */
    override suspend fun invoke(scope: CoroutineScope, event: Any?) {
        when (mode) {
            0 -> onCameraEvent(event as CameraScreenEvent)
            else -> onSubmitEvent(event as ScreenEvent)
        }
    }

    private fun onCameraEvent(cameraEvent: CameraScreenEvent) {
        when (cameraEvent) {
            // Example: CameraScreen passes its ingredients dialog as dialog and its root navigator
            // as navigationController1. This branch therefore shows that dialog with a
            // NavigationAction over the root navigator and code 1.
            ShowIngredientsDialog -> dialogController.navigateTo(dialog, NavigationAction(navigationController1, 1))
            NavigateBack -> navigationController.navigateBack()
            ShowQuitDialog -> dialogController.navigateTo(secondaryDialog)
            ShowCameraDialog -> dialogController.navigateTo(tertiaryDialog)
            // Flips the MutableState shared with CameraScreen's permission dialog, so true becomes
            // false and the dialog recomposes hidden, and the reverse.
            TogglePermissionDialog -> {
                val visible = permissionDialogVisible!!
                visible.value = !visible.value
            }
            ShowFrontOfProductDialog -> dialogController.navigateTo(screen as ContentSpec, ResultEmitter(viewModel!!, 6))
            is OpenCropScreen -> {
                // The crop screen carries the event's crop type and is pushed as a full screen,
                // not through the dialog host.
                navigationController.navigate(AppHelpers.createError(ImageCropScreen(cameraEvent.imageCropType)))
            }
            ShowErrorDialog -> dialogController.navigateTo(errorDialog!!)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each branch makes exactly one navigation, dialog or sink call, except OpenNextScreen, which
     * sends and then navigates.
     */
    private fun onSubmitEvent(submitEvent: ScreenEvent) {
        // invoke routes here only in mode 1, whose constructor always sets eventSink, so this
        // assertion holds for every submit event.
        val sink = eventSink!!
        when (submitEvent) {
            GoBack -> navigationController.navigateBack()
            ExitFlow -> navigationController1.navigateBack()
            // ShowDialog, ShowSecondaryDialog and ShowTertiaryDialog pass SinkAction with codes 1,
            // 2 and 3 respectively.
            ShowDialog -> dialogController.navigateTo(dialog, SinkAction(sink, 1))
            OpenScreen -> navigationController.navigate(screen)
            is ShowError -> {
                val showError = ErrorBottomSheetDialogScreen(submitEvent.errorDialogType)
                // The screen built from the event's error type must resolve to a ContentSpec;
                // otherwise the event fails with IllegalArgumentException and nothing is shown.
                val sheetContent: ContentSpec = AppHelpers.createError(showError) as? ContentSpec
                    ?: throw IllegalArgumentException("Current provider=[$showError] does not support dialogs")
                dialogController.navigateTo(sheetContent)
            }
            ShowSecondaryDialog -> {
                // Besides the action callback, this dialog gets a dismiss callback with code 1;
                // the tertiary dialog below uses codes 3 and 2.
                dialogController.navigateWithCallbacks(secondaryDialog, SinkAction(sink, 2), SinkDismissAction(sink, 1))
            }
            ShowTertiaryDialog -> {
                dialogController.navigateWithCallbacks(tertiaryDialog, SinkAction(sink, 3), SinkDismissAction(sink, 2))
            }
            OpenNextScreen -> {
                // ScreenOpened reaches the sink before the next screen is pushed.
                sink.send(ScreenOpened())
                navigationController.navigate(nextScreen!!)
            }
            RequestCameraPermission -> {
                val state = permissionState!!
                // Granted reports success at once. Denied, whether or not a rationale should be
                // shown, launches the system request and sends nothing from here.
                when (state.status) {
                    PermissionStatus.Granted -> sink.send(PermissionResult(true))
                    is PermissionStatus.Denied -> state.launchPermissionRequest()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
