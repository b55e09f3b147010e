package app.state

/** State of a one-off fetch that a screen starts: loading, done or failed. */
sealed interface RequestState

/** The fetch is running; a second one is not started meanwhile. */
data object RequestLoading : RequestState

/** The fetch stored the item [name] with [id]. */
data class RequestSucceeded(val name: String, val id: Int) : RequestState

/** The fetch failed with [error]. */
data class RequestFailed(val error: Throwable) : RequestState
