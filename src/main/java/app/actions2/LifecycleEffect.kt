package app.actions2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui5.ScanViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import scancontract.PauseRecognition
import scancontract.PermissionCheckRequested

/**
 * The scan screen's lifecycle effect (kind 22): each time the screen resumes, the camera permission is checked (the
 * view model's check answers granted or denied) or, not held, asked for; while the screen is paused recognition
 * pauses. The observer is removed when the effect leaves.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class LifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val cameraPermission: PermissionState,
    private val viewModel: ScanViewModel,
    @Suppress("unused") private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME ->
                    if (cameraPermission.status.isGranted) {
                        viewModel.pushAction(PermissionCheckRequested)
                    } else {
                        cameraPermission.launchPermissionRequest()
                    }

                Lifecycle.Event.ON_PAUSE -> viewModel.pushAction(PauseRecognition)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
