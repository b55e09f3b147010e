package errors

/** The error dialog for a failure with no connection (the questionnaire's load). */
typealias ConnectionError = product2.ErrorDialogType.NoConnection

/** The error dialog for any other failure. */
typealias GenericError = product2.ErrorDialogType.Generic
