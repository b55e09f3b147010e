package ixlenor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for the app's object-detection analyzer (ML Kit object detection over the CameraX frames), a device and ML
 * engine that is not rebuilt here: no camera frames reach it and no model runs, so it detects nothing. Its result flow
 * never emits, and app.tasks2.ImageAnalysisCoordinator's object-detection state stays ObjectDetectionIdle.
 */
class ObjectDetectionImageAnalyzerUtils {
    val resultFlow: Flow<Any> = MutableSharedFlow()
}
