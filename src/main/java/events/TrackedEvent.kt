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

/**
 * An event built with its parameters under the name `properties`, as the login and product tracking tasks write
 * it: the app's AnalyticsEvent.
 */
fun AnalyticsEvent(name: String, properties: Map<String, Any?>): AnalyticsEvent =
    app.analytics.AnalyticsEvent(name = name, parameters = properties)

/** A tap on a product-screen control (report mistake, scoring method), sent through productTracker. */
class TapEvent(name: String, properties: Map<String, Any?>) : AnalyticsEvent(name, properties)
