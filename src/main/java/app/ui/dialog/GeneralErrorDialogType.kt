package app.ui.dialog

/** The general error dialog (the generic kind of [product2.ErrorDialogType]). */
typealias GeneralErrorDialogType = product2.ErrorDialogType.Generic
