package app.error

/** The device could not reach the backend (unknown host or refused connection). */
object NoNetworkException : AppException("No internet connection")
