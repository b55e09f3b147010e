package app.error

/** The backend answered that the service is not available. */
object ServiceUnavailableException : ApiException("Service unavailable")
