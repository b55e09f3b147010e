package app.events

/** The analytics event under the name SkinQuestionsTracker uses; the one class is app.analytics.AnalyticsEvent. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent
