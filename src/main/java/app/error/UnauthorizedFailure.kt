package app.error

/** The session is no longer authorized (HTTP 401): its tokens were refused. */
object UnauthorizedFailure : ApiException("Unauthorized")
