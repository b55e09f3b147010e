package textrecognition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for the app's text-recognition analyzer (ML Kit text recognition over the camera frames and saved photos),
 * an ML engine that is not rebuilt here: it recognizes no text. Its result flow never emits (the coordinator's
 * text-recognition state stays TextRecognitionIdle) and a photo's recognized text is empty.
 */
class TextRecognitionImageAnalyzerUtils {
    val resultFlow: Flow<Any> = MutableSharedFlow()

    /** The text recognized in the photo at [path]: none, as no recognition model runs here. */
    suspend fun recognize(path: String): String = ""
}
