package recognition.text

/** The bottom panel after a failed text recognition. */
object RecognitionError : BottomPanelUi()
