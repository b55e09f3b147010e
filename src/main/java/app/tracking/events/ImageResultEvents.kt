package app.tracking.events

import app.analytics.AnalyticsEvent

/** The photo search result screen's clicks, as analytics events. */
object SaveClicked : AnalyticsEvent("Image result: Save")

object IgnoreClicked : AnalyticsEvent("Image result: Ignore")

object RateAppClicked : AnalyticsEvent("Image result: Rate app")
