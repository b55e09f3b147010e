// Stand-in for the analytics SDKs the app's trackers send through (Firebase Analytics, Amplitude), which
// can't send anything off this machine: it keeps the events and user properties it is given, in order, and
// logs each through Timber. The graph (app/di/SwitchingProvider.kt, id 8) hands one to every tracker of
// TrackingRepository.
package local.analytics

import app.analytics.AnalyticsEvent
import app.tasks3.TaskSink
import app.tracking.AnalyticsClient
import headers.MapBackedHeaders
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

class LocalAnalytics : AnalyticsClient, TaskSink {
    /** The events tracked so far, oldest first. */
    val events: MutableList<AnalyticsEvent> = CopyOnWriteArrayList()

    /** The user properties as last set. */
    val userProperties: MutableMap<Any?, Any?> = ConcurrentHashMap()

    override fun track(name: String, params: Map<String, Any?>?) {
        events += AnalyticsEvent(name, params.orEmpty())
        Timber.tag("Analytics").d("%s %s", name, params.orEmpty())
    }

    override fun send(properties: MapBackedHeaders) {
        properties.map.forEach { (key, value) -> if (value == null) userProperties.remove(key) else userProperties[key] = value }
        Timber.tag("Analytics").d("user properties %s", properties.map)
    }
}
