/*
 * Implements AnalyticsRepository by sending tracking events, each on ioDispatcher except logError,
 * which sends on the caller's thread. Calls take one of two routes. Many wrap a task object whose
 * kind number picks the event and which receives this repository to reach the trackers. The rest
 * build an AnalyticsEvent from a name and a parameter map and hand it to one tracker's sender
 * through sendEvent. Every suspending call waits until its send returns, and any exception it
 * throws reaches the caller.
 */
package app.tasks2

import account.ProfileEvent
import app.analytics.AnalyticsEvent
import app.analytics.LabeledValue
import app.errors.ProductResultAction
import product3.ProductAction
import product3.ScoreMarker
import app.analytics.FavouriteTracker
import app.analytics.ReviewTracker
import app.analytics.SearchTracker
import app.analytics.SkinQuestionsTracker
import domain.AnalyticsRepository
import history.HistoryEntry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import login.LoginInfo
import login.LoginSource
import scan.ScanResult
import scan.ScanSource
import tracking.ArgTrackingTask
import tracking.EventTrackingTask
import app.util2.MultiTypeHolder
import app.tasks3.TaskSink
import headers.MapBackedHeaders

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

    override suspend fun trackEvent(event: Any?, label: Any?) {
        // EventTrackingTask kind 6 also backs the two-argument logEvent, which passes the source
        // in the place where this method passes the label.
        withContext(ioDispatcher, EventTrackingTask(this, event, label, null, 6))
    }

    suspend fun trackHistory(entryId: HistoryEntry) {
        withContext(ioDispatcher, ArgTrackingTask(this, entryId, null, 2))
    }

    override suspend fun trackAuthorization(isAuthorized: Boolean) {
        // The cast lets withContext accept PermissionTracker as a block. Kind 0 is used here,
        // updateNotifications uses 1 and trackNotifications uses 2, each with the same boolean
        // flag.
        withContext(ioDispatcher, PermissionTracker(this, isAuthorized, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun trackProductScan(barcode: ScanSource, isAd: ScanResult) {
        // PairTrackingTask carries both the scan source and the result into a single event.
        withContext(ioDispatcher, PairTrackingTask(this, barcode, isAd, null, 1))
    }

    suspend fun trackProfile(profile: ProfileEvent) {
        withContext(ioDispatcher, ArgTrackingTask(this, profile, null, 8))
    }

    override suspend fun trackHome() {
        withContext(ioDispatcher, TrackingTask(this, null, 4))
    }

    override suspend fun trackNotifications(isAuthorized: Boolean) {
        withContext(ioDispatcher, PermissionTracker(this, isAuthorized, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /** The scan limit as a user property (AnalyticsEventLambda kind 2, "scan_limit"). */
    override suspend fun trackCount(bannerMinVisitForExit: Int) {
        withContext(ioDispatcher, AnalyticsEventLambda(2, this, bannerMinVisitForExit))
    }

    /** The control group as a user property ("control_group"), through the same user-property sink. */
    override suspend fun trackControlGroup(controlGroup: String) {
        // This skips the task objects: the property map goes directly to the sink behind
        // userPropertyTracker.delegate, which must be a TaskSink or the cast throws on the IO
        // thread.
        withContext(ioDispatcher) {
            (userPropertyTracker.delegate as TaskSink).send(MapBackedHeaders(mapOf("control_group" to controlGroup)))
        }
    }

    /** Sends one event through tracker's sender on ioDispatcher. */
    private suspend fun sendEvent(tracker: app.tracking.AnalyticsClient, name: String, parameters: Map<String, Any?> = emptyMap()) {
        // parameters defaults to an empty map, so events such as "Screen: Scan" are sent with only
        // a name.
        withContext(ioDispatcher) { tracker.track(AnalyticsEvent(name, parameters)) }
    }

    /**
     * This one-argument overload goes to userReviewTracker with no parameters, while the
     * two-argument overload goes through EventTrackingTask instead.
     */
    override suspend fun logEvent(event: String) = sendEvent(userReviewTracker.sender, event)

    override suspend fun logEvent(source: Any?, event: Any?) {
        withContext(ioDispatcher, EventTrackingTask(this, event, source, null, 6))
    }

    override fun logError(throwable: Throwable, isFatal: Boolean, breadcrumb: String) {
        // Because this method does not suspend, track runs on the current thread, and the
        // throwable is reduced to its toString, so no stack trace is sent.
        productTracker.sender.track(
            AnalyticsEvent("Error", mapOf("message" to throwable.toString(), "fatal" to isFatal, "breadcrumb" to breadcrumb))
        )
    }

    override suspend fun syncAnalytics() = sendEvent(productTracker.sender, "Screen: Product")

    override suspend fun trackScreenOpened() = sendEvent(productScanTracker.sender, "Screen: Scan")

    override suspend fun trackHintClosed() = sendEvent(productScanTracker.sender, "Scan hint closed")

    /**
     * toString turns a null screen into the text "null", so the "source" key is still sent rather
     * than left out.
     */
    override suspend fun searchOpened(screen: Any?) =
        sendEvent(manualSearchProductTracker.sender, "Screen: Search", mapOf("source" to screen.toString()))

    override suspend fun searchByUrlClick(value: String, type: String) =
        sendEvent(manualSearchProductTracker.sender, "Search by url", mapOf("value" to value, "type" to type))

    /** The login events (LoginTrackingContinuation: 2 started, 0 completed, 1 error) on ioDispatcher. */
    private suspend fun trackLogin(caseId: Int, method: Any?, source: Any?) {
        withContext(ioDispatcher) {
            // A null argument, or one of another type, makes these casts throw inside withContext,
            // and no event is sent.
            LoginTrackingContinuation(caseId, this@TrackingRepository, method as LoginInfo, source as LoginSource).track()
        }
    }

    override suspend fun trackSignInStarted(method: Any?, source: Any?) = trackLogin(2, method, source)

    override suspend fun trackSignInSucceeded(method: Any?, source: Any?) = trackLogin(0, method, source)

    override suspend fun trackSignInFailed(method: Any?, source: Any?) = trackLogin(1, method, source)

    override suspend fun trackEmailCodeSent() {
        // AnalyticsEventLambda kinds used in this class are 17 for the code sent, 18 for the email
        // confirmed, 13 for logout, 1 for account deletion, 0 for profile sync, 4 for
        // notifications allowed and 2 for the scan limit; only kind 2 takes an extra value.
        withContext(ioDispatcher, AnalyticsEventLambda(17, this))
    }

    override suspend fun trackEmailConfirmed() {
        withContext(ioDispatcher, AnalyticsEventLambda(18, this))
    }

    override suspend fun trackLoggedOut() {
        withContext(ioDispatcher, AnalyticsEventLambda(13, this))
    }

    override suspend fun trackAccountDeleted() {
        withContext(ioDispatcher, AnalyticsEventLambda(1, this))
    }

    override suspend fun logReviewScreenOpened() = sendEvent(userReviewTracker.sender, "Screen: User_review")

    override suspend fun logGalleryClick() = sendEvent(userReviewTracker.sender, "Review gallery click")

    /**
     * options is accepted but not sent, and review and result are sent as strings;
     * trackReviewUpdated differs only in its screen name.
     */
    override suspend fun trackReviewCreated(review: Any?, options: Any?, result: Any?) =
        sendEvent(userReviewTracker.sender, "Screen: Write_review", mapOf("review" to review.toString(), "result" to result.toString()))

    override suspend fun trackReviewUpdated(review: Any?, options: Any?, result: Any?) =
        sendEvent(userReviewTracker.sender, "Screen: Edit_review", mapOf("review" to review.toString(), "result" to result.toString()))

    /**
     * A null question is sent as the text "null" under the "question" key.
     */
    override suspend fun sendProfile(question: Any?) =
        sendEvent(peltaViaProfileTracker.sender, "Skin_questions", mapOf("question" to question.toString()))

    override suspend fun syncProfile() {
        withContext(ioDispatcher, AnalyticsEventLambda(0, this))
    }

    /** The UV screen's location-tracking answer: the same location-permission event as trackAuthorization. */
    suspend fun updateTracking(enabled: Boolean) = trackAuthorization(enabled)

    /** The notifications switch of the UV screen (PermissionTracker kind 1, "Screen: Notifications"). */
    suspend fun updateNotifications(enabled: Boolean) {
        // Only the kind differs from trackNotifications, so the same flag gives a different event
        // depending on which method is called.
        withContext(ioDispatcher, PermissionTracker(this, enabled, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** Notifications were allowed ("Notifications allowed" through notificationTracker). */
    suspend fun confirmNotifications() {
        withContext(ioDispatcher, AnalyticsEventLambda(4, this))
    }

    override suspend fun logProductScan(productItem: Any?) =
        sendEvent(productScanTracker.sender, "Product scanned", mapOf("product" to productItem.toString()))

    /**
     * The action is sent under the "source" key as its string form; logAppRating reuses that key
     * for the score marker.
     */
    override suspend fun logProductAction(productItem: Any?, action: ProductAction) =
        sendEvent(productTracker.sender, "Product action", mapOf("product" to productItem.toString(), "source" to action.toString()))

    override suspend fun logAppRating(productItem: Any?, scoreMarker: ScoreMarker) =
        sendEvent(productTracker.sender, "Product rated", mapOf("product" to productItem.toString(), "source" to scoreMarker.toString()))

    override suspend fun logProductEvent(productItem: Any?) =
        sendEvent(productTracker.sender, "Product event", mapOf("product" to productItem.toString()))

    /**
     * as? gives null when type or paidStatus is not a LabeledValue, so the key is then sent with a
     * null value instead of the call failing.
     */
    override suspend fun logMysteryProductResult(result: ProductResultAction) =
        sendEvent(
            mysteryProductTracker.sender,
            "Mystery product result",
            mapOf(
                "result" to (result.type as? LabeledValue)?.value,
                "product_id" to result.key,
                "status" to (result.paidStatus as? LabeledValue)?.value,
            ),
        )

    // the submit flow's finish event, as the submission analytics log it: the first category is the
    // main one, the others numbered sub-categories.
    override suspend fun addProduct(product: product3.ProductForSubmit) =
        sendEvent(
            submitProductTracker.sender,
            "SP:Add product finish",
            mapOf(
                "brand_name" to product.brandName.value,
                "product_name" to product.name.value,
                "gender" to product.milaLio.key,
            ) + product.selectedCategories.mapIndexed { index, category ->
                (if (index == 0) "main_category" else "sub_category_$index") to category
            },
        )
}
