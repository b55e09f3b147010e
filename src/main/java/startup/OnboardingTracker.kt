package startup

import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsClient

/** The web onboarding's analytics: each step it reports is sent as one event. */
class OnboardingTracker(sender: AnalyticsClient) {
    val analyticsClient: OnboardingAnalyticsClient = OnboardingAnalyticsClient(sender)
}

class OnboardingAnalyticsClient(private val sender: AnalyticsClient) {
    fun logEvent(event: AnalyticsEvent) = sender.track(event)
}
