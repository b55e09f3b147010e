package analytics

/** The analytics event under the name these callers use; the one class is app.analytics.AnalyticsEvent. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent
