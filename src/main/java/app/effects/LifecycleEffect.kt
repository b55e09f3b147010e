package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks.SubmitFromCameraViewModel
import app.camera3.CheckPermission
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/**
 * the camera step's lifecycle effect ([kind] 13 of the merged lambda): each time the screen
 * resumes without the camera permission, [viewModel] checks whether it may still be asked for; the observer is
 * removed when the effect leaves.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class LifecycleEffect(
    private val viewModel: SubmitFromCameraViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val permissionState: PermissionState,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (kind != 13) throw AssertionError(kind)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !permissionState.status.isGranted) viewModel.pushAction(CheckPermission)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return with(scope) { onDispose { lifecycleOwner.lifecycle.removeObserver(observer) } }
    }
}
