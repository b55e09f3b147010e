/*
 * Suspending extensions that hand two image-analysis calls to the coordinator's helper objects.
 */
package app.tasks2

suspend fun ImageAnalysisCoordinator.resetObjectBounds() {
    objectDetectionUtils.resetBounds()
}

suspend fun ImageAnalysisCoordinator.recognizeTextFromImage() {
    textRecognitionUtils.recognizeText()
}
