/*
 * Hosts the image-crop screen: it builds the view model from imageCropType, resolves the
 * navigators and the registered screens and dialogs the flow may open, and routes view-model
 * events to handleImageCropEvent. Back presses, the notification-permission result and lifecycle
 * changes flow into the view model, while NotificationThumbnailEffect reads the collected state
 * and sends actions back through pushAction.
 */
package app.actions4

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.cropui.NotificationThumbnailEffect
import app.dialogs.DialogScreen
import app.dialogs.LocalDialogNavigator
import app.effects.ObserveEvents
import app.navigation.findRootNavigator
import app.screens.ConnectionDialogProvider
import app.screens.ErrorDialogProvider
import app.screens.ImageCropProvider
import app.screens.PaywallScreenProvider
import app.screens.SubmitDialogProvider
import app.util5.AppUtils
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import product2.DefaultModel
import product2.SerializableModel

internal data class ImageCropScreen(
    val imageCropType: SerializableModel,
) : Screen {

    /**
     * Computed from this instance when the screen object is constructed, so it stays fixed for the
     * screen's lifetime.
     */
    override val key: String = AppUtils.createScreenId(instance = this)

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        // The assisted factory receives imageCropType, so each screen instance gets a view model
        // created for its own type.
        val viewModel = getViewModel<ProductCaptureViewModel, ProductCaptureViewModel.Factory> { factory ->
            factory.create(imageCropType)
        }
        val cropState by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val dialogNavigator = LocalDialogNavigator.current
        val rootNavigator = findRootNavigator(LocalNavigator.currentOrThrow)
        // Collected as state so every lifecycle transition recomposes and restarts the
        // LaunchedEffect below.
        val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

        // Dialog providers must resolve to dialog screens
        val submitDialog = remember(SubmitDialogProvider) {
            val screen = ScreenRegistry.get(SubmitDialogProvider)
            require(screen is DialogScreen) { "Current provider=[$SubmitDialogProvider] does not support dialogs" }
            screen
        }
        // These are plain screens, so they get no DialogScreen check; a newly opened crop screen
        // always uses DefaultModel.
        val imageCropScreen = rememberScreen(ImageCropProvider(DefaultModel))
        val paywallScreen = rememberScreen(PaywallScreenProvider(de.BannerEntryPoint.LIMITS))
        val errorDialog = remember(ErrorDialogProvider) {
            val screen = ScreenRegistry.get(ErrorDialogProvider)
            require(screen is DialogScreen) { "Current provider=[$ErrorDialogProvider] does not support dialogs" }
            screen
        }
        val connectionDialog = remember(ConnectionDialogProvider) {
            val screen = ScreenRegistry.get(ConnectionDialogProvider)
            require(screen is DialogScreen) { "Current provider=[$ConnectionDialogProvider] does not support dialogs" }
            screen
        }
        // The callback forwards the grant or denial to the view model; the state itself goes to
        // handleImageCropEvent below, which receives every event.
        val notificationPermission = rememberPermissionState("android.permission.POST_NOTIFICATIONS") { granted ->
            viewModel.onNotificationPermissionResult(granted)
        }

        NotificationThumbnailEffect(
            state = cropState,
            onEvent = viewModel::pushAction,
        )
        // Always enabled, so system back never pops this screen on its own; the view model decides
        // what back does.
        BackHandler(enabled = true) {
            viewModel.onBackClick()
        }
        ObserveEvents(viewModel.events) { event ->
            handleImageCropEvent(
                event,
                navigator,
                rootNavigator,
                dialogNavigator,
                submitDialog,
                imageCropScreen,
                errorDialog,
                connectionDialog,
                viewModel,
                paywallScreen,
                notificationPermission,
            )
        }
        // Keyed on lifecycleState, so the effect reruns and reports each new state.
        LaunchedEffect(lifecycleState) {
            viewModel.onLifecycleStateChanged(lifecycleState)
        }
    }
}
