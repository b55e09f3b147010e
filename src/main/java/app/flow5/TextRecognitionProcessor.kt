/*
 * Holds the text-recognition state in a StateFlow that starts as Idle and is shown to observers
 * read-only, and keeps a private bounds flow that starts as an empty rectangle; recognizeText puts
 * both back to those starting values.
 */
package app.flow5

import android.graphics.RectF
import app.overlay.layout.BoundingBoxMapper
import com.google.mlkit.vision.text.TextRecognizer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import recognition.RecognitionState

class TextRecognitionProcessor(
    private val textRecognizer: TextRecognizer,
    boundaryToGlobalTransformation: BoundingBoxMapper,
    ioDispatcher: CoroutineDispatcher,
) {
    private val recognitionState = MutableStateFlow<RecognitionState>(RecognitionState.Idle)
    val recognitionStateFlow = recognitionState.asStateFlow()

    private val boundsFlow = MutableStateFlow(RectF())

    suspend fun recognizeText() {
        // Resets the recognition state and the tracked bounds.
        recognitionState.emit(RecognitionState.Idle)
        // A StateFlow skips an emit equal to its current value, so observers of an already reset
        // flow see no new value.
        boundsFlow.emit(RectF())
    }
}
