package app.dialog

/** The kind of error sheet a screen asks the dialog host for (userreview.ShowError): product2's error dialog types. */
typealias ErrorDialogType = product2.ErrorDialogType
