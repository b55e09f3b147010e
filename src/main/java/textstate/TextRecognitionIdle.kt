package textstate

/** The text-recognition state before the analyzer has given a result (app.tasks2.ImageAnalysisCoordinator's start value). */
data object TextRecognitionIdle
