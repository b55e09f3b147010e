package app.tracking

import app.analytics.AnalyticsTracker

/** What the app.analytics trackers send their events through (their `sender`): one analytics event at a time. */
interface AnalyticsClient : AnalyticsTracker
