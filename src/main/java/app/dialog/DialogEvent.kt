package app.dialog

/** What a dialog's view model asks the dialog host it is shown in to do (DialogHost.onEvent). */
sealed interface DialogEvent {
    /** Close the dialog. */
    data object Close : DialogEvent
}
