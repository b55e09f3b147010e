package app.analytics

/** One analytics event: its name and parameters, as the trackers send it on. */
open class AnalyticsEvent(
    val name: String,
    val parameters: Map<String, Any?> = emptyMap(),
) {
    override fun equals(other: Any?): Boolean =
        other is AnalyticsEvent && other.name == name && other.parameters == parameters

    override fun hashCode(): Int = name.hashCode() * 31 + parameters.hashCode()

    override fun toString(): String = "AnalyticsEvent(name=$name, parameters=$parameters)"
}

/** Sends analytics events. */
interface AnalyticsTracker {
    fun track(name: String, params: Map<String, Any?>?)

    fun track(event: AnalyticsEvent) = track(event.name, event.parameters)
}
