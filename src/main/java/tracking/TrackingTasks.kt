package tracking

import account.ProfileEvent
import app.analytics.AnalyticsEvent
import app.tasks2.TrackingRepository
import history.HistoryEntry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * TrackingRepository's one-argument tracking calls, picked by kind: 2 reports a history entry
 * through historyTracker, 8 a profile step through profileTracker. The completion is unused (the
 * task runs to its end in one pass).
 */
class ArgTrackingTask(
    private val owner: TrackingRepository,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> owner.historyTracker.sender.track(
                AnalyticsEvent("Screen: History", mapOf("productID" to (arg as HistoryEntry).value))
            )
            else -> {
                val profile = arg as ProfileEvent
                owner.profileTracker.sender.track(AnalyticsEvent("Profile", mapOf(profile.name to profile.value)))
            }
        }
    }
}

/**
 * TrackingRepository.trackEvent: the event (an AnalyticsEvent) is sent through productScanTracker
 * with where it came from added as "source".
 */
class EventTrackingTask(
    private val owner: TrackingRepository,
    private val event: Any?,
    private val source: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tracked = event as AnalyticsEvent
        val parameters = if (source != null) tracked.parameters + ("source" to source.toString()) else tracked.parameters
        owner.productScanTracker.sender.track(AnalyticsEvent(tracked.name, parameters))
    }
}
