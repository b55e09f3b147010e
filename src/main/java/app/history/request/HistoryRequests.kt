package app.history.request

/** The two history requests the home screen queues: the list of rejected product requests and of scored ones. */
sealed interface HistoryRequest

data object RejectedRequest : HistoryRequest

data object ScoredRequest : HistoryRequest
