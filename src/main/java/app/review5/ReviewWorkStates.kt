package app.review5

/** A review work that is queued or running, by its work state alone. */
data object Hidden

/** A review work that finished, by its work state alone. */
data object Cancelled

/** A review work that failed, was blocked or was cancelled, by its work state alone. */
data object Unknown
