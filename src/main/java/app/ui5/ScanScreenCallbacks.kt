package app.ui5

import android.content.Context
import android.net.Uri
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.camera4.CameraController
import camera.CameraPhotoResult
import image.ImageSource
import scancontract.CloseClicked
import scancontract.FrameCaptured
import scancontract.PermissionResultReceived
import scancontract.PhotoTaken
import timber.log.Timber

/**
 * The scan screen's preview binder: asks CameraX for the camera provider, then binds the preview (shown in the
 * PreviewView), frame analysis and photo capture to the lifecycle owner; a camera that can't be had shows no preview.
 */
internal class CameraBinder(
    private val cameraController: CameraController,
    private val context: Context,
    @Suppress("unused") private val viewModel: ScanViewModel,
) : (PreviewView, LifecycleOwner) -> Unit {
    override fun invoke(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        cameraController.getCameraProvider(
            context,
            { provider ->
                // A device without the back camera (or an emulator without any) can't bind: no preview then.
                runCatching { cameraController.bindUseCases(provider, lifecycleOwner, previewView, AspectRatio.RATIO_4_3) }
                    .onFailure { error -> Timber.tag("SCAN").w(error, "camera unavailable") }
            },
            { error -> Timber.tag("SCAN").w(error, "camera unavailable") },
        )
    }
}

/**
 * The scan screen's camera actions, by [kind]: 0 stops the barcode analysis, 1 takes a photo (handed to the view
 * model as PhotoTaken), 2 starts the analysis: each frame goes to the view model (FrameCaptured); without an analysis
 * use case yet the listener waits in the controller until the camera is bound.
 */
internal class CameraAction(
    private val cameraController: CameraController,
    private val viewModel: ScanViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                cameraController.barcodeAnalyzer.listener = null
                cameraController.imageAnalysis?.clearAnalyzer()
                cameraController.pendingListener = null
            }

            1 -> cameraController.takePhoto(
                {},
                { result -> viewModel.pushAction(PhotoTaken(result as CameraPhotoResult)) },
                {},
            )

            else -> {
                val listener: (Any?) -> Unit = { frame -> viewModel.pushAction(FrameCaptured(frame as ImageProxy)) }
                val analysis = cameraController.imageAnalysis
                if (analysis != null) {
                    cameraController.barcodeAnalyzer.listener = listener
                    analysis.setAnalyzer(cameraController.analysisExecutor, cameraController.barcodeAnalyzer)
                } else {
                    cameraController.pendingListener = listener
                }
            }
        }
    }
}

/**
 * The scan screen's activity results, by [kind]: 3 the gallery's picked image (none picked: nothing), recognized as
 * a photo from the gallery; 4 the camera permission's answer, which the view model checks again.
 */
internal class ViewModelCallback(private val viewModel: ScanViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            3 -> (result as Uri?)?.let {
                viewModel.recognitionInteractor.recognize(CameraPhotoResult(it.toString()), ImageSource.GALLERY)
            }

            else -> viewModel.pushAction(PermissionResultReceived)
        }
    }
}

/**
 * The camera permission dialog's other buttons, by [kind]: 0 (dismissed) hides it; 1 (cancel) hides it and closes the
 * scanner, which can't work without the camera.
 */
internal class PermissionDialogAction(
    private val viewModel: ScanViewModel,
    private val dialogVisible: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        if (kind == 1) viewModel.pushAction(CloseClicked)
    }
}
