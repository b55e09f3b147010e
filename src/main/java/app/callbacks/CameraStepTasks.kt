package app.callbacks

import android.graphics.RectF
import app.camera3.OpenCropScreen
import app.camerastatus.AssistantType
import ge.CameraPhotoResult
import product2.Ingredient
import product2.Product

// the camera step's work, each run by SubmitFromCameraViewModel in a coroutine of its own.

/**
 * A photo taken: the capture ends and the crop step opens over it, as the front photo (Product) or, in the
 * ingredients mode, one more ingredient photo (Ingredient); the confirmed crop goes to the submit interactor.
 */
internal class CapturePhotoTask(private val cameraPhotoResult: CameraPhotoResult) {
    suspend fun runBlock(viewModel: SubmitFromCameraViewModel) {
        val path = cameraPhotoResult.imagePath
        viewModel.updateState { copy(isPhotoCapturing = false) }
        val type = if (viewModel.currentState.assistantType == AssistantType.Ingredients) Ingredient(path) else Product(path)
        viewModel.emit(OpenCropScreen(type))
    }
}

/**
 * An analysed frame: object detection needs ML models, which are not run here (see stubs/sdk), so the frame is
 * only closed and the object box stays idle.
 */
internal class ImageAnalysisTask(private val proxy: AutoCloseable) {
    suspend fun runBlock(@Suppress("UNUSED_PARAMETER") viewModel: SubmitFromCameraViewModel) {
        proxy.close()
    }
}

/** The frame the preview shows the product in: the crop rectangle the step keeps. */
internal class CameraBoundaryTask(private val boundaryArea: RectF) {
    suspend fun runBlock(viewModel: SubmitFromCameraViewModel) {
        viewModel.cropRectState.value = boundaryArea
    }
}

/** Shows or hides the step's progress. */
internal class ProgressTask(private val isVisible: Boolean) {
    suspend fun runBlock(viewModel: SubmitFromCameraViewModel) {
        viewModel.loadingState.value = isVisible
    }
}

/**
 * The step's mode from the submit interactor's front photo: without one it takes the product's front, with one the
 * ingredients; each mode it turns to shows its tip first.
 */
internal class CameraModeTask(private val hasFrontPhoto: Boolean) {
    suspend fun runBlock(viewModel: SubmitFromCameraViewModel) {
        val mode = if (hasFrontPhoto) AssistantType.Ingredients else AssistantType.FrontOfProduct
        if (viewModel.currentState.assistantType == mode) return
        viewModel.updateState { copy(assistantType = mode) }
        viewModel.emit(if (hasFrontPhoto) app.camera3.FlashOn else app.camera3.CameraReadyEvent)
    }
}
