package app.session

/** A screen's analytics session: the source its events are logged with ([current]); [clear] ends it. */
class TrackingSession {
    var current: TrackingContext = TrackingContext(null)
        private set

    fun clear() {
        current = TrackingContext(null)
    }
}

/** The source a screen's events are logged with; null when none is known. */
data class TrackingContext(val source: Any?)
