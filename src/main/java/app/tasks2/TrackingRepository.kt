package app.tasks2

import account.ProfileEvent
import app.analytics.FavouriteTracker
import app.analytics.ReviewTracker
import app.analytics.SearchTracker
import app.analytics.SkinQuestionsTracker
import domain.AnalyticsRepository
import events.TrackedEvent
import history.HistoryEntry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import scan.ScanResult
import scan.ScanSource
import tracking.ArgTrackingTask
import tracking.EventTrackingTask
import app.util2.MultiTypeHolder

// Runs every tracking call on the IO dispatcher.
class TrackingRepository(
    val historyTracker: SearchTracker,
    val submitProductTracker: FavouriteTracker,
    val peltaViaProfileTracker: SkinQuestionsTracker,
    val manualSearchProductTracker: FavouriteTracker,
    val profileTracker: SearchTracker,
    val authorizationTracker: FavouriteTracker,
    val productScanTracker: ReviewTracker,
    val productTracker: FavouriteTracker,
    val userPropertyTracker: MultiTypeHolder,
    val notificationTracker: SkinQuestionsTracker,
    val skinHelperTracker: ReviewTracker,
    val homeTracker: SkinQuestionsTracker,
    val popularProductTracker: FavouriteTracker,
    val locationTracker: ReviewTracker,
    val uvIndexTracker: ReviewTracker,
    val userReviewTracker: SkinQuestionsTracker,
    val mysteryProductTracker: SearchTracker,
    val premiumTracker: SearchTracker,
    val ioDispatcher: CoroutineDispatcher
) : AnalyticsRepository {

    /** The IO dispatcher, under the name the product screen's tracking calls read it by. */
    val dispatcher: CoroutineDispatcher get() = ioDispatcher

    /**
     * Each method suspends until its tracking task finishes on ioDispatcher. The trailing number
     * selects the call within each task class.
     */
    override suspend fun trackEvent(event: TrackedEvent, label: String) {
        withContext(ioDispatcher, EventTrackingTask(this, event, label, null, 6))
    }

    override suspend fun trackHistory(entryId: HistoryEntry) {
        // ArgTrackingTask kinds 2 and 8 run different tracking calls, so the number matters, not
        // only the argument type.
        withContext(ioDispatcher, ArgTrackingTask(this, entryId, null, 2))
    }

    override suspend fun trackAuthorization(isAuthorized: Boolean) {
        // BooleanTrackingTask kinds 0 and 2 run different calls. Swapping them would record the
        // flag under the other tracker.
        withContext(ioDispatcher, BooleanTrackingTask(this, isAuthorized, null, 0))
    }

    override suspend fun trackProductScan(barcode: ScanSource, isAd: ScanResult) {
        // Both arguments are passed in this order, so the task must read barcode first and isAd
        // second.
        withContext(ioDispatcher, PairTrackingTask(this, barcode, isAd, null, 1))
    }

    override suspend fun trackProfile(profile: ProfileEvent) {
        withContext(ioDispatcher, ArgTrackingTask(this, profile, null, 8))
    }

    override suspend fun trackHome() {
        // This call takes no argument, so it goes through the plain TrackingTask with kind 4.
        withContext(ioDispatcher, TrackingTask(this, null, 4))
    }

    override suspend fun trackNotifications(isAuthorized: Boolean) {
        withContext(ioDispatcher, BooleanTrackingTask(this, isAuthorized, null, 2))
    }
}
