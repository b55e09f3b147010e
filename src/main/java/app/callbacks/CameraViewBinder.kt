/*
 * Adapts preview setup to a four-argument callback. Each call asks the CameraController for a
 * camera provider. It passes a PreviewBindingAction built from the preview view, owner, size, view
 * model and state as the success callback, and a ResultEmitter with code 1 as the failure
 * callback.
 */
package app.callbacks

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.camera3.CameraScreenState
import app.camera4.CameraController

class CameraViewBinder(
    private val cameraProvider: CameraController,
    private val context: Context,
    private val viewModel: SubmitFromCameraViewModel,
    private val uiState: State<CameraScreenState>
) : (PreviewView, LifecycleOwner, Int, Int) -> Unit {

    override fun invoke(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        previewWidth: Int,
        previewHeight: Int
    ) {
        val onProviderSet = PreviewBindingAction(cameraProvider, lifecycleOwner, previewView, previewWidth, previewHeight, viewModel, uiState)
        val onProviderError = ResultEmitter(viewModel, 1)
        cameraProvider.getCameraProvider(context, onProviderSet, onProviderError)
    }
}
