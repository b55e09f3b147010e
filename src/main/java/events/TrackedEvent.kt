package events

import app.analytics.AnalyticsEvent

/**
 * One analytics event (a name and its parameters) as the tracking tasks build it and hand it to a
 * tracker's sender: the app's AnalyticsEvent under the name the tracking code uses.
 */
typealias TrackedEvent = AnalyticsEvent

/** Builds the parameter map of a TrackedEvent. */
object EventParams {
    fun of(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
