/*
 * ReviewEvent wrapping a result typed as Any, so receivers must check its type before use.
 */
package app.dalmezo

data class ParseNotFilledQuestionnaireDialogResult(
    val result: Any,
) : ReviewEvent
