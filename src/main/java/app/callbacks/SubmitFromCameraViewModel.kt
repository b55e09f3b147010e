/*
 * A camera-screen view model for submitting a product: it turns CameraAction values from the UI
 * into CameraEvent emissions and CameraScreenState updates, handing camera work to ScanViewModel
 * and permission work to PermissionChecker. Construction starts three coroutines: one reruns
 * CameraModeTask on each brandName emission, one replays a flash or camera-ready event, and one
 * sets the assistant type, the last two chosen by the ModelMarker passed in. Image analysis,
 * captured photos, boundary and progress changes go to task objects run against this view model.
 * The crop rectangle and loading flag are Compose state kept outside the screen state.
 */
package app.callbacks

import android.graphics.RectF
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.item2.Analytics
import app.camera3.CameraAction
import app.camera3.CameraError
import app.camera3.CameraEvent
import app.camera3.CameraPhotoCaptured
import app.camera3.CameraScreenState
import app.camera3.CameraReadyEvent
import app.camera3.Close
import app.camera3.Dismiss
import app.camera3.Done
import app.camera3.FlashOn
import app.camera3.CheckPermission
import app.camera3.PermissionDenied
import app.camera3.PermissionGranted
import app.camera3.ProductInfo
import app.camera3.RequestPermission
import app.camera3.RestartCamera
import app.camera3.ResetCrop
import app.camera3.SetCameraBoundaryArea
import app.camera3.SendImageStreamForDetectObject
import app.camera3.SkipFeedback
import app.camera3.SubmitFeedback
import app.camera3.UpdateProgressStepVisibility
import app.camerastatus.AssistantType
import app.camerastatus.ObjectBoxIdle
import app.logging.EventLogger
import app.photo.PhotoRegistry
import app.scan.ScanViewModel
import app.text2.TextResourceSource
import app.tracking.TrackingTarget
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import permission.PermissionChecker
import permission.result.PermissionDeniedResult
import permission.result.PermissionGrantedResult
import product2.FlashModelMarker
import product2.ModelMarker
import product2.RestartingModelMarker
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

class SubmitFromCameraViewModel(
    private val submitFromCameraType: ModelMarker,
    private val submitProductInteractor: ScanViewModel,
    private val permissionInteractor: PermissionChecker
) : BaseViewModel<CameraScreenState, CameraAction, CameraEvent>(
    CameraScreenState(
        informationTextRecognitionLabel = TextResourceSource(R.string.submit_product_camera_ingredients_information),
        isPhotoCapturing = false,
        objectBoxStatusUi = ObjectBoxIdle,
        assistantType = AssistantType.NONE,
    )
) {
    /**
     * Starts as an empty RectF and is set straight through its value rather than through
     * updateState; ResetCrop puts it back to empty.
     */
    val cropRectState = mutableStateOf(RectF())
    /**
     * Starts false; ResetCrop clears it together with the crop rectangle.
     */
    val loadingState = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope. Camera state updates reach this view model's
            // events through the SwitchCollector wrapper.
            // this version's interactor holds the front photo: until it has one the step takes the front
            // (its tip first), then the ingredients (their tip).
            submitProductInteractor.brandName.collect { front -> CameraModeTask(front != null).runBlock(this@SubmitFromCameraViewModel) }
        }

        // Reads each flag's value once at launch, so only a true value at that moment emits, and
        // later changes are not followed; a marker other than these two emits nothing.
        viewModelScope.launch {
            when (submitFromCameraType) {
                FlashModelMarker -> if (submitProductInteractor.flashEnabled.value) emit(FlashOn)
                RestartingModelMarker -> if (submitProductInteractor.cameraReady.value) emit(CameraReadyEvent)
            }
        }

        // Sets the assistant type once: RestartingModelMarker gives FrontOfProduct and
        // FlashModelMarker gives Ingredients, while any other marker keeps the initial NONE.
        viewModelScope.launch {
            when (submitFromCameraType) {
                RestartingModelMarker -> updateState { copy(assistantType = AssistantType.FrontOfProduct) }
                FlashModelMarker -> updateState { copy(assistantType = AssistantType.Ingredients) }
            }
        }
    }

    override fun onAction(action: CameraAction) {
        when (action) {
            // stopCamera runs before Done; the restart request is launched in the interactor's own
            // coroutineScope, so it is not a child of viewModelScope and Done is emitted without
            // waiting for it.
            RestartCamera -> viewModelScope.launch {
                submitProductInteractor.stopCamera()
                if (submitFromCameraType == RestartingModelMarker) {
                    submitProductInteractor.coroutineScope.launch {
                        submitProductInteractor.requestRestartCamera()
                    }
                }
                emit(Done)
            }

            // Emits Close only; the camera is not stopped here as it is on RestartCamera.
            Dismiss -> emit(Close)

            RequestPermission -> viewModelScope.launch {
                // Each of the two permission results maps one-to-one to a granted or denied event.
                when (permissionInteractor.requestPermissionOne()) {
                    PermissionGrantedResult -> emit(PermissionGranted)
                    PermissionDeniedResult -> emit(PermissionDenied)
                }
            }

            CheckPermission -> viewModelScope.launch {
                when (permissionInteractor.checkPermissionOne()) {
                    true -> emit(PermissionGranted)
                    false -> emit(PermissionDenied)
                }
            }

            // Tracks and flushes on the calling thread before the coroutine clears
            // isPhotoCapturing; unlike SubmitFeedback it emits no further event.
            SkipFeedback -> {
                Analytics.track(TrackingTarget, "CAMERA")
                EventLogger.flush()
                viewModelScope.launch {
                    updateState { copy(isPhotoCapturing = false) }
                }
            }

            SubmitFeedback -> {
                Analytics.track(TrackingTarget, "CAMERA")
                EventLogger.flush()
                // The capturing flag is cleared before ProductInfo is emitted, so the screen state
                // already shows capture ended when the event arrives.
                viewModelScope.launch {
                    updateState { copy(isPhotoCapturing = false) }
                    emit(ProductInfo)
                }
            }

            ResetCrop -> viewModelScope.launch {
                cropRectState.value = RectF()
                loadingState.value = false
                submitProductInteractor.resetCamera()
            }

            is SendImageStreamForDetectObject -> viewModelScope.launch {
                // Each frame launches its own coroutine and task, with no check that an earlier
                // frame has finished.
                ImageAnalysisTask(
                    proxy = action.proxy
                ).runBlock(this@SubmitFromCameraViewModel)
            }

            is CameraPhotoCaptured -> {
                // Tracking, image registration and the flush all finish synchronously before
                // CapturePhotoTask starts in its coroutine.
                val photo = action.cameraPhotoResult
                Analytics.track(TrackingTarget, "CAMERA")
                PhotoRegistry.register(photo.image)
                EventLogger.flush()
                viewModelScope.launch {
                    CapturePhotoTask(
                        cameraPhotoResult = photo
                    ).runBlock(this@SubmitFromCameraViewModel)
                }
            }

            is SetCameraBoundaryArea -> viewModelScope.launch {
                // The boundary area from the action is passed unchanged to the task.
                CameraBoundaryTask(
                    boundaryArea = action.boundaryArea
                ).runBlock(this@SubmitFromCameraViewModel)
            }

            is UpdateProgressStepVisibility -> viewModelScope.launch {
                // The visibility flag from the action is passed unchanged to the task.
                ProgressTask(
                    isVisible = action.isVisible
                ).runBlock(this@SubmitFromCameraViewModel)
            }

            is CameraError -> emit(Done)
        }
    }

    // the Hilt assisted factory (the view-model component's): the step for the way it is opened.
    fun interface Factory {
        /**
         * The marker given here selects the event replayed and the assistant type at construction,
         * and whether RestartCamera requests a restart.
         */
        fun create(submitFromCameraType: ModelMarker): SubmitFromCameraViewModel
    }
}
