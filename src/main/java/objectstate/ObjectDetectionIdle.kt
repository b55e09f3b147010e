package objectstate

/** The object-detection state before the analyzer has given a result (app.tasks2.ImageAnalysisCoordinator's start value). */
data object ObjectDetectionIdle
