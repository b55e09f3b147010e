package app.tasks2

import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsClient

/** The trackers' sender sends an event: the tracking tasks call it send, the client names it track. */
fun AnalyticsClient.send(event: AnalyticsEvent) = track(event)
