package product2

/** The common error dialog, under the name the scan screen uses. */
typealias CommonError = ErrorDialogType.Common

/** The generic error dialog, under the name the session code uses. */
typealias GenericError = ErrorDialogType.Generic

/** Error dialog for a photo that could not be recognized. */
data object RecognitionError : ErrorDialogType2

/** Error dialog for a failure the app itself reported (an AppException). */
data object AppError : ErrorDialogType2
