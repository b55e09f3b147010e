package profiledomain

import analytics.AnalyticsEvent
import domain.AnalyticsRepository

/** The profile screens' analytics ([ProfileInteractorType]): each event is logged by its name. */
class ProfileAnalytics(private val analyticsRepository: AnalyticsRepository) : ProfileInteractorType {
    override suspend fun track(event: AnalyticsEvent) = analyticsRepository.logEvent(event.name)
}
