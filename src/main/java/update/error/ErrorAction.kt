package update.error

/** What the error sheet sends to its view model: show an error type ([UpdateErrorType]) or dismiss ([UpdateErrorAction]). */
sealed class ErrorAction

/** Dismisses the error sheet. */
data object UpdateErrorAction : ErrorAction()

/** Effect: the error sheet closes. */
data object CloseErrorDialog
