package app.events

import app.analytics.AnalyticsEvent

/** An analytics event with a name and no parameters (account and screen events). */
class PlainEvent(name: String) : AnalyticsEvent(name)

/** An analytics event with a name and no parameters (product, submit-product and chat events). */
class NamedEvent(name: String) : AnalyticsEvent(name)
