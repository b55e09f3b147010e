package app.submission

/** A user's id with its state's name, as app.coroutines4.SwitchingCollector (kind 13) hands it on. */
data class ReviewSubmission(val id: String, val status: String)
