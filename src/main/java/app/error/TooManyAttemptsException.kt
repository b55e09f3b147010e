package app.error

/** The backend refused the request because it was tried too often (HTTP 429). */
object TooManyAttemptsException : ApiException("Too many attempts")
