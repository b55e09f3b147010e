package app.imageresult

import transition.TransitionType

/** What the photo search's result screen asks its view model to do. */
sealed interface ImageResultAction {
    data object Save : ImageResultAction

    data object Ignore : ImageResultAction

    data object RateApp : ImageResultAction

    /** A result was clicked; [transitionType] says where it leads (its product page, the analysing sheet, nowhere). */
    data class OnResultClick(val transitionType: TransitionType) : ImageResultAction
}
