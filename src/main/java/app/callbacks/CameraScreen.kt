/*
 * Hosts the camera step of the submit flow as a composable screen, with a view model created from
 * the submitFromCameraType passed in. Content resolves five dialog screens into ContentSpec values
 * and binds the camera preview through CameraViewBinder. It then hands the dialogs and both
 * navigators to a camera-mode CameraEventHandler that reacts to the view model's event stream. One
 * MutableState, showPermissionDialog, is shared by the permission dialog, its callbacks and the
 * event handler, so any of them can show or hide it. Back presses and lifecycle changes go to the
 * view model through remembered callbacks, and their keys decide when each is rebuilt.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.actions.CameraCleanupAction
import app.back.BackPressHandler
import app.camerascreen.ShowBoundContent
import app.camerascreen.collectState
import app.common.findRootNavigator
import app.dialog.ContentSpec
import app.dialog.LocalDialogHost
import app.effects.LifecycleEffect
import app.functions.ScreenContent
import app.model.CameraErrorDialogType
import product2.ModelMarker as ScreenModel
import app.navigation5.LocalNavigation
import app.navigation5.currentOrThrow
import app.permission.CameraPermissionDialog
import app.dispatch4.AppHelpers
import app.requests.PermissionRequestAction
import app.screens.CameraDialogScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.QuitSubmitProductDialogScreen.INSTANCE as QuitSubmitProductDialogScreen
import app.navigation5.TakeFrontOfProductDialogScreen.INSTANCE as TakeFrontOfProductDialogScreen
import app.navigation5.TakeIngredientsDialogScreen.INSTANCE as TakeIngredientsDialogScreen
import app.ui.CollectEvents
import app.util4.Repository
import app.util5.AppUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

class CameraScreen(
    private val submitFromCameraType: ScreenModel
) : ScreenContent {
    override val key: String = AppUtils.createScreenId(this)

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        // The creation callback runs only when Hilt creates the view model, and it passes
        // submitFromCameraType to the assisted factory.
        val viewModel = hiltViewModel<SubmitFromCameraViewModel, SubmitFromCameraViewModel.Factory>(
            creationCallback = { factory -> factory.create(submitFromCameraType) }
        )
        val uiState = collectState(viewModel.uiState)
        val navigator = LocalNavigation.currentOrThrow
        // Both navigators come from the same composition local; the root one reaches the
        // ingredients dialog's action through the event handler.
        val rootNavigator = findRootNavigator(LocalNavigation.currentOrThrow)
        val dialogHost = LocalDialogHost.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val localContext = LocalContext.current
        val cameraProvider = Repository.rememberCameraController()

        // Each dialog provider must resolve to a screen that can be shown as a dialog
        val frontOfProductDialog = remember(TakeFrontOfProductDialogScreen) {
            // Throwing inside remember aborts composition, so a provider that does not yield a
            // ContentSpec fails the whole screen on first display, not when the dialog is
            // requested.
            val screen = AppHelpers.createError(TakeFrontOfProductDialogScreen)
            if (screen !is ContentSpec) {
                throw IllegalArgumentException("Current provider=[$TakeFrontOfProductDialogScreen] does not support dialogs")
            }
            screen
        }
        val ingredientsDialog = remember(TakeIngredientsDialogScreen) {
            val screen = AppHelpers.createError(TakeIngredientsDialogScreen)
            if (screen !is ContentSpec) {
                throw IllegalArgumentException("Current provider=[$TakeIngredientsDialogScreen] does not support dialogs")
            }
            screen
        }
        val quitDialog = remember(QuitSubmitProductDialogScreen) {
            val screen = AppHelpers.createError(QuitSubmitProductDialogScreen)
            if (screen !is ContentSpec) {
                throw IllegalArgumentException("Current provider=[$QuitSubmitProductDialogScreen] does not support dialogs")
            }
            screen
        }
        val cameraDialog = remember(CameraDialogScreen) {
            val screen = AppHelpers.createError(CameraDialogScreen)
            if (screen !is ContentSpec) {
                throw IllegalArgumentException("Current provider=[$CameraDialogScreen] does not support dialogs")
            }
            screen
        }
        // This screen is built anew on every recomposition. remember compares keys with equals, so
        // the error dialog is resolved again only when this screen is not equal to the previous
        // one.
        val errorDialogScreen = ErrorBottomSheetDialogScreen(CameraErrorDialogType)
        val errorDialog = remember(errorDialogScreen) {
            val screen = AppHelpers.createError(errorDialogScreen)
            if (screen !is ContentSpec) {
                throw IllegalArgumentException("Current provider=[$errorDialogScreen] does not support dialogs")
            }
            screen
        }

        // Accompanist calls this with the granted flag after a permission request, and it forwards
        // the result to the view model with code 5.
        val onPermissionResult = remember(viewModel) { ResultEmitter(viewModel, 5) }
        val permissionState = rememberPermissionState("android.permission.CAMERA", onPermissionResult)
        val showPermissionDialog = remember { mutableStateOf(false) }

        val screenState = uiState.value
        // Keyed on the State object, not its value, so the binder survives state changes and reads
        // uiState.value only when the preview is bound.
        val viewBinder = remember(cameraProvider, localContext, viewModel, uiState) {
            CameraViewBinder(cameraProvider, localContext, viewModel, uiState)
        }
        // Remembering the method reference keeps one function instance across recompositions, so
        // ShowBoundContent receives a stable callback.
        val onDestroy = remember(cameraProvider) { cameraProvider::onDestroy }
        val onCleanup = remember(cameraProvider, viewModel) { CameraCleanupAction(8, cameraProvider, viewModel) }
        val onAction = remember(viewModel) { viewModel::pushAction }
        ShowBoundContent(screenState, viewBinder, onDestroy, onCleanup, onAction)

        // Reading value here makes this composition recompose whenever the dialog is toggled,
        // whether by the event handler or by the dialog's own actions.
        val isPermissionDialogVisible = showPermissionDialog.value
        val onRequestPermission = remember(permissionState) {
            // All three dialog callbacks share showPermissionDialog, so each can close it; the two
            // PermissionDialogAction instances differ only by codes 0 and 1.
            PermissionRequestAction(permissionState, showPermissionDialog, 2)
        }
        val onPermissionDialogAction = remember(viewModel) {
            PermissionDialogAction(viewModel, showPermissionDialog, 0)
        }
        val onPermissionDialogSecondaryAction = remember(viewModel) {
            PermissionDialogAction(viewModel, showPermissionDialog, 1)
        }
        CameraPermissionDialog(
            isPermissionDialogVisible,
            onRequestPermission,
            onPermissionDialogAction,
            onPermissionDialogSecondaryAction
        )

        val events = viewModel.events
        // showPermissionDialog is not a key because its remember has no keys, so the same
        // MutableState lives for the whole composition.
        val eventHandler = remember(
            dialogHost,
            ingredientsDialog,
            rootNavigator,
            navigator,
            quitDialog,
            cameraDialog,
            frontOfProductDialog,
            viewModel,
            errorDialog
        ) {
            // The argument order matches the camera constructor: ingredientsDialog becomes dialog
            // and navigator becomes navigationController. quitDialog and cameraDialog become the
            // secondary and tertiary dialogs, frontOfProductDialog becomes screen, and
            // rootNavigator becomes navigationController1.
            CameraEventHandler(
                dialogHost,
                ingredientsDialog,
                navigator,
                quitDialog,
                cameraDialog,
                frontOfProductDialog,
                errorDialog,
                rootNavigator,
                showPermissionDialog,
                viewModel
            )
        }
        CollectEvents(events, null, null, null, eventHandler)

        val onBack = remember(viewModel) { ViewModelAction(viewModel, 2) }
        // Enabled is always true, so every back press on this screen is handed to ViewModelAction
        // with code 2.
        BackPressHandler(true, onBack)

        val lifecycleEffect = remember(permissionState, viewModel, lifecycleOwner) {
            LifecycleEffect(viewModel, lifecycleOwner, permissionState, 13)
        }
        // The effect restarts, disposing the previous one, only when lifecycleOwner changes. A
        // lifecycleEffect rebuilt for a new permissionState or view model is not picked up until
        // then.
        DisposableEffect(lifecycleOwner, lifecycleEffect)
    }
}
