/*
 * Shows the notification-permission screen by connecting a Hilt view model's state and effects to
 * the Compose UI. The collected state is drawn by ScreenContentRender, and both user actions and
 * the system permission result go back into the view model as actions. Effects the view model
 * emits are passed to an EffectHandler built from the navigation controller, the context and the
 * permission launcher. A lifecycle-driven effect pushes Refresh so the view model rebuilds its
 * state.
 */
package app.notification

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.notification.state.PermissionStatusChanged
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel

class NotificationPermissionScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<NotificationViewModel>()
        val controller = LocalNavigationController.current
        val hostContext = LocalContext.current
        val state by viewModel.state.collectAsState()
        val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

        val permissionLauncher = requestPermission(
            permission = Manifest.permission.POST_NOTIFICATIONS,
            onResult = remember(viewModel) {
                { isGranted ->
                    viewModel.pushAction(PermissionStatusChanged(isGranted))
                }
            },
        )

        ScreenContentRender(
            state = state,
            onAction = remember(viewModel) { viewModel::pushAction },
        )

        EffectsHost(
            effects = viewModel.effects,
            effectHandler = remember(controller, hostContext, permissionLauncher) {
                EffectHandler(
                    controller = controller,
                    hostContext = hostContext,
                    permissionLauncher = permissionLauncher,
                )
            },
        )

        // Re-read the notification settings whenever the screen comes back to the foreground
        LaunchedEffect(lifecycleState) {
            // The effect restarts on every lifecycle transition, so this check keeps, say, a move
            // to STARTED or CREATED from triggering a refresh.
            if (lifecycleState == Lifecycle.State.RESUMED) {
                viewModel.pushAction(NotificationPermissionAction.Refresh)
            }
        }
    }
}
