package recognition

/** The text recognition step's state, as the processor publishes it (Idle: nothing recognized yet, or reset). */
sealed interface RecognitionState {
    data object Idle : RecognitionState
}
