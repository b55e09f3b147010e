package app.model

import product2.ErrorDialogType2

/** What the brand search screen is told to do once (close, open a dialog, ...). */
interface BrandSearchEffect

/** Show the error dialog of the given type. */
data class ShowErrorAction(val errorDialogType: ErrorDialogType2) : BrandSearchEffect

/** The text in the brand search field changed. */
data class UpdateSearchQueryAction(val inputText: String) : UiStateBase()
