package domain

import app.errors.ProductResultAction
import product3.ProductAction
import product3.ScoreMarker
import scan.ScanResult
import scan.ScanSource

/**
 * Records the app's analytics events; TrackingRepository runs each call on the IO dispatcher through its
 * trackers. The view models, workers and coordinators reach this one repository under several names
 * (repository., analytics., app.analytics., app.repository., app.shared., repositories.AnalyticsRepository
 * are aliases of it). Members whose argument types no file defines yet take them as Any?.
 */
interface AnalyticsRepository {
    suspend fun trackAuthorization(isAuthorized: Boolean)

    suspend fun trackProductScan(barcode: ScanSource, isAd: ScanResult)

    suspend fun trackHome()

    suspend fun trackNotifications(isAuthorized: Boolean)

    /** A tracked event and where it came from (the scan screens pass the event and its source). */
    suspend fun trackEvent(event: Any?, source: Any?)

    /** A named event with no properties, such as "myreviewwasdeleted". */
    suspend fun logEvent(event: String)

    /** An event raised from a screen with the given source. */
    suspend fun logEvent(source: Any?, event: Any?)

    fun logError(throwable: Throwable, isFatal: Boolean, breadcrumb: String)

    suspend fun syncAnalytics()

    suspend fun trackScreenOpened()

    suspend fun trackHintClosed()

    suspend fun searchOpened(screen: Any?)

    suspend fun searchByUrlClick(value: String, type: String)

    suspend fun trackSignInStarted(method: Any?, source: Any?)

    suspend fun trackSignInSucceeded(method: Any?, source: Any?)

    suspend fun trackSignInFailed(method: Any?, source: Any?)

    suspend fun trackEmailCodeSent()

    suspend fun trackEmailConfirmed()

    suspend fun trackLoggedOut()

    suspend fun trackAccountDeleted()

    suspend fun logReviewScreenOpened()

    suspend fun logGalleryClick()

    suspend fun trackReviewCreated(review: Any?, options: Any?, result: Any?)

    suspend fun trackReviewUpdated(review: Any?, options: Any?, result: Any?)

    /** The answered skin & hair question, sent as the user's profile step. */
    suspend fun sendProfile(question: Any?)

    suspend fun syncProfile()

    /** The start's user properties: the free scan limit from Remote Config ("scan_limit"). */
    suspend fun trackCount(bannerMinVisitForExit: Int)

    /** The start's user properties: the experiment's control group from Remote Config ("control_group"). */
    suspend fun trackControlGroup(controlGroup: String)

    /** The start's user properties: whether notifications are on, reported as trackNotifications does. */
    suspend fun trackEnabled(firstEnabled: Boolean) = trackNotifications(firstEnabled)

    /** A product opened after a scan (the product interactor, app.product.scan.ProductScanViewModel). */
    suspend fun logProductScan(productItem: Any?)

    /** The user acted on a product; [action] says where (the sunscreen picks' details button, a notification, ...). */
    suspend fun logProductAction(productItem: Any?, action: ProductAction)

    /** The user rated a product; [scoreMarker] says where the rating was given. */
    suspend fun logAppRating(productItem: Any?, scoreMarker: ScoreMarker)

    /** A hair or skin product's event (the product interactor's logProductEvent). */
    suspend fun logProductEvent(productItem: Any?)

    /** A mystery-product guess: right or wrong, which product, premium or free player. */
    suspend fun logMysteryProductResult(result: ProductResultAction)

    // the mystery intro's events
    /** An app event by its name (the mystery loot box started or skipped). */
    suspend fun reportEvent(event: app.analytics.AnalyticsEvent) = logEvent(event.name)

    // the submit flow's finish event.
    /** The product the user submitted ("SP:Add product finish": its name, brand, whom it is for and its categories). */
    suspend fun addProduct(product: product3.ProductForSubmit)
}
