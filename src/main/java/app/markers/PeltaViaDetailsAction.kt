package app.markers

/** What the skin & hair profile details screen sends its view model. */
sealed interface PeltaViaDetailsAction {
    /** Back: the screen decides whether to pop or replace the stack. */
    data object OnBackClicked : PeltaViaDetailsAction

    /** Save the profile (runs the profile interactor). */
    data object OnSaveClicked : PeltaViaDetailsAction

    /** An answer row was tapped: edit that question's answer (the first commit's SettingCellClicked). */
    data class OnAnswerClicked(val questionId: String) : PeltaViaDetailsAction
}
