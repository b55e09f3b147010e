/*
 * BottomPanelUi variant that holds a RecognitionAnimationTextUi for the bottom panel.
 */
package recognition.text

internal data class RecognitionText(
    val recognitionAnimationTextUi: RecognitionAnimationTextUi,
) : BottomPanelUi()
