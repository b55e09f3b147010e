package app.analytics.event

/** The app's analytics event under the name the scan and review loggers use; the same class as [app.analytics.AnalyticsEvent]. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent
