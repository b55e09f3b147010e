package eo

/** One-off effects of co.ActionViewModel: Finish closes the dialog. */
sealed interface ScreenEffect {
    data object Finish : ScreenEffect
}
