package app.actions

import app.callbacks.SubmitFromCameraViewModel
import app.camera3.CameraError
import app.camera3.CameraPhotoCaptured
import app.camera4.CameraController
import ge.CameraPhotoResult

/**
 * the camera step's shutter ([kind] 8 of the merged lambda): the photo is taken into a cache file
 * by [cameraProvider] and handed to [viewModel] as CameraPhotoCaptured; a camera with nothing bound (no camera, as
 * under Robolectric) or a failed capture reaches it as CameraError.
 */
internal class CameraCleanupAction(
    private val kind: Int,
    private val cameraProvider: CameraController,
    private val viewModel: SubmitFromCameraViewModel,
) : () -> Unit {
    override fun invoke() {
        if (kind != 8) throw AssertionError(kind)
        cameraProvider.takePhoto(
            { viewModel.updateState { copy(isPhotoCapturing = true) } },
            { photo -> viewModel.pushAction(CameraPhotoCaptured(photo as CameraPhotoResult)) },
            { viewModel.pushAction(CameraError(IllegalStateException("The photo could not be taken"))) },
        )
    }
}
