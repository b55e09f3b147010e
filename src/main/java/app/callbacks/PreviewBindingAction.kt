/*
 * Runs once a ProcessCameraProvider is available. It binds the preview use cases to the lifecycle
 * owner, then configures analysis by the assistant type read from uiState at that moment. A later
 * change of type has no effect until the provider callback runs again.
 */
package app.callbacks

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.camera3.CameraAssistantType
import app.camera3.CameraScreenState
import app.camera4.CameraController
import app.util4.Repository

class PreviewBindingAction(
    private val cameraProvider: CameraController,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val previewWidth: Int,
    private val previewHeight: Int,
    private val viewModel: SubmitFromCameraViewModel,
    private val uiState: State<CameraScreenState>
) : (ProcessCameraProvider) -> Unit {

    override fun invoke(provider: ProcessCameraProvider) {
        // The selector is derived from the preview width and height passed in.
        val cameraSelector = previewAspectRatio(previewWidth, previewHeight)
        this.cameraProvider.bindUseCases(provider, lifecycleOwner, previewView, cameraSelector)
        // Every type first gets the detection listener with code 2; FrontOfProduct then calls the
        // setter again with code 3.
        this.cameraProvider.setObjectDetectionListener(ResultEmitter(viewModel, 2))
        when (uiState.value.assistantType) {
            CameraAssistantType.FrontOfProduct -> {
                this.cameraProvider.setObjectDetectionListener(ResultEmitter(viewModel, 3))
            }
            CameraAssistantType.Ingredients -> {
                val callback = ResultEmitter(viewModel, 4)
                Repository.requestCameraPermission()
                // The callback is set on the analyzer before the analyzer is attached, so the
                // first analyzed frame already reports to the view model with code 4.
                val actualAnalyzer = this.cameraProvider.objectDetectionImageAnalyzer
                actualAnalyzer.callback = callback
                // The analyzer is only attached when the analysis use case exists
                this.cameraProvider.textRecognitionAnalysis?.setAnalyzer(
                    this.cameraProvider.textRecognitionExecutor,
                    actualAnalyzer
                )
            }
            // Barcode and NONE keep only the base binding and the code-2 listener.
            CameraAssistantType.Barcode -> {}
            CameraAssistantType.NONE -> {}
        }
    }
}
