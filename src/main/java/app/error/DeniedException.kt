package app.error

/** A recognition the app may not run: the camera or the scan was denied. */
class DeniedException(message: String = "Denied") : AppException(message)
