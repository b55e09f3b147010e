package app.markers

/** What the skin & hair profile details screen (job 40) sends its view model. */
sealed interface PeltaViaDetailsAction {
    /** Back: the screen decides whether to pop or replace the stack. */
    data object OnBackClicked : PeltaViaDetailsAction

    /** Save the profile (runs the profile interactor). */
    data object OnSaveClicked : PeltaViaDetailsAction
}
