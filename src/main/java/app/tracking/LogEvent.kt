package app.tracking

import app.analytics.AnalyticsEvent
import domain.AnalyticsRepository

/** Logs [event] raised on a screen with [source] (the analytics repository's logEvent). */
suspend fun logEvent(repository: AnalyticsRepository, source: Any?, event: AnalyticsEvent) = repository.logEvent(source, event)
