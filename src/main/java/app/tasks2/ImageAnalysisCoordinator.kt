package app.tasks2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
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
}
