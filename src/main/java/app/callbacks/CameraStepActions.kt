package app.callbacks

import androidx.compose.runtime.MutableState
import app.camera3.CameraError
import app.camera3.Dismiss
import app.camera3.RequestPermission
import app.camera3.ResetCrop
import app.camera3.RestartCamera
import app.camera3.SendImageStreamForDetectObject
import app.dialog.ContentSpec
import app.dialog.DialogHost

// the camera step's callbacks (CameraScreen), each handing an outcome to its view model.

/**
 * Hands a callback's outcome to [viewModel] as the action [code] names: 1 the camera provider's failure, 2-4 an
 * analysed frame (object detection, front of product, ingredients), 5 the camera permission's answer (granted: the
 * camera starts again; refused: asked again while it may be), 6 the front-of-product tip closed (the camera is live).
 */
internal class ResultEmitter(private val viewModel: SubmitFromCameraViewModel, private val code: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (code) {
            1 -> viewModel.pushAction(CameraError(result as? Throwable ?: IllegalStateException(result.toString())))
            2, 3, 4 -> (result as? AutoCloseable)?.let { viewModel.pushAction(SendImageStreamForDetectObject(it)) }
            5 -> viewModel.pushAction(if (result == true) ResetCrop else RequestPermission)
            6 -> Unit
            else -> throw AssertionError(code)
        }
    }
}

/** The camera permission dialog's dismiss (0) and cancel (1): the dialog hides; cancelling leaves the step. */
internal class PermissionDialogAction(
    private val viewModel: SubmitFromCameraViewModel,
    private val dialogVisible: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        if (kind == 1) viewModel.pushAction(RestartCamera)
    }
}

/** The step's back press (2): the view model asks whether to quit. */
internal class ViewModelAction(private val viewModel: SubmitFromCameraViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.pushAction(Dismiss)
            else -> throw AssertionError(kind)
        }
    }
}

/** Shows [dialog] with [onResult] for its result (the dialog host's show). */
internal fun DialogHost.navigateTo(dialog: ContentSpec, onResult: (Any) -> Unit) = show(dialog, onResult)
