package profiledomain

import analytics.AnalyticsEvent

/** What the profile screen (app/flow7/ProfileViewModel) hands to analytics. */
interface ProfileInteractorType {
    suspend fun track(event: AnalyticsEvent)
}
