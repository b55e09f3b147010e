package app.tasks2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ixlenor.ObjectDetectionImageAnalyzerUtils
import objectstate.ObjectDetectionIdle
import textrecognition.TextRecognitionImageAnalyzerUtils
import textstate.TextRecognitionIdle

/**
 * Both analyzer flows start collecting on construction, whether or not anyone observes them.
 */
class ImageAnalysisCoordinator(
    val objectDetectionImageAnalyzerUtils: ObjectDetectionImageAnalyzerUtils,
    val textRecognitionImageAnalyzerUtils: TextRecognitionImageAnalyzerUtils,
    scope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Collection starts as soon as the object is built, and the state holds ObjectDetectionIdle
     * until the first result. It stops only when scope is cancelled.
     */
    val objectDetectionState: StateFlow<Any> =
        FlowMapping(objectDetectionImageAnalyzerUtils.resultFlow, 1).stateIn(
            scope,
            SharingStarted.Eagerly,
            ObjectDetectionIdle
        )

    init {
        // Shared eagerly in the scope; the resulting state is not kept
        FlowMapping(textRecognitionImageAnalyzerUtils.resultFlow, 2).stateIn(
            scope,
            SharingStarted.Eagerly,
            TextRecognitionIdle
        )
    }

    // the submit flow's camera and recognition calls (app.scan.ScanViewModel). The camera is a device that is
    // not run here (CameraX is not rebuilt): its state only says whether the flow has started it.
    private val camera = MutableStateFlow(false)

    /** Whether the camera is started. */
    val cameraState: StateFlow<Boolean> = camera.asStateFlow()

    suspend fun startCamera() {
        camera.value = true
    }

    suspend fun stopCamera() {
        camera.value = false
    }

    /** The text recognized in the ingredient photo at [path] (the text-recognition analyzer's). */
    suspend fun getRecognition(path: String): String =
        withContext(ioDispatcher) { textRecognitionImageAnalyzerUtils.recognize(path) }
}
