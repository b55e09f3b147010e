/*
 * Checks which tracker each of the repository's analytics calls goes through, and with which
 * parameters. Every tracker gets its own client labelled with a name, and all clients append to
 * one shared list. Each test calls the repository and then compares the whole list in call order.
 * So a failing test shows both the wrong tracker and the wrong event name or parameters.
 */
package app.tasks2

import app.analytics.FavouriteTracker
import app.analytics.ReviewTracker
import app.analytics.SearchTracker
import app.analytics.SkinQuestionsTracker
import app.analytics.event.ProductScanned
import app.auth.EmailSignIn
import app.auth.ProviderSignIn
import app.auth.source.SignInSource
import app.review.ReviewTypeDelete
import app.review.ReviewTypeOpen
import app.tracking.AnalyticsClient
import app.util2.MultiTypeHolder
import domain.AnalyticsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import scan.ScanResult
import scan.ScanSource

/** The view models' analytics (AnalyticsRepository = TrackingRepository): which tracker sends which event. */
class TrackingRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    private val sent = mutableListOf<String>()

    /** An analytics client for one tracker, writing "tracker: event {params}". */
    private fun client(tracker: String) = object : AnalyticsClient {
        // A null parameter map is written as {}; a map prints as {key=value, ...} in insertion
        // order.
        override fun track(name: String, params: Map<String, Any?>?) {
            sent += "$tracker: $name ${params.orEmpty()}"
        }
    }

    /**
     * The labels only tell constructor positions apart in the recorded lines.
     * Dispatchers.Unconfined starts the repository's work in the calling thread.
     */
    private val repository: AnalyticsRepository = TrackingRepository(
        SearchTracker(client("history")), FavouriteTracker(client("submit")), SkinQuestionsTracker(client("skin")),
        FavouriteTracker(client("search")), SearchTracker(client("profile")), FavouriteTracker(client("auth")),
        ReviewTracker(client("scan")), FavouriteTracker(client("product")), MultiTypeHolder(null),
        SkinQuestionsTracker(client("notification")), ReviewTracker(client("helper")), SkinQuestionsTracker(client("home")),
        FavouriteTracker(client("popular")), ReviewTracker(client("location")), ReviewTracker(client("uv")),
        SkinQuestionsTracker(client("review")), SearchTracker(client("mystery")), SearchTracker(client("premium")),
        Dispatchers.Unconfined,
    )

    /** Home tab and scan: the home screen, a scanned product with where the scan came from, and a scan's source and result. */
    @Test
    fun homeAndScanEvents() = runBlocking {
        repository.trackHome()
        // The second argument turns up as the event's source parameter.
        repository.trackEvent(ProductScanned, "camera")
        // Anonymous objects whose toString gives the values that appear as source and result.
        repository.trackProductScan(object : ScanSource { override fun toString() = "camera" }, object : ScanResult { override fun toString() = "found" })
        // The expected order is exactly the order of the three calls above.
        assertEquals(
            listOf("home: Screen: Home {}", "scan: Product scanned {source=camera}", "scan: Screen: Product scan {source=camera, result=found}"),
            sent,
        )
    }

    /** The location answer, the system notification answer and the notifications switch are three events. */
    @Test
    fun permissionAnswersKeepTheirOwnEvents() = runBlocking {
        // true is recorded as result=yes and false as result=no, as the expected lines show.
        repository.trackAuthorization(true)
        repository.trackNotifications(false)
        (repository as TrackingRepository).updateNotifications(true)
        // The switch goes through the notification tracker but keeps its own screen event.
        assertEquals(
            listOf(
                "location: Location_permission {result=yes}",
                "notification: System_notification {result=no}",
                "notification: Screen: Notifications {switcher=on}",
            ),
            sent,
        )
    }

    /** Sign-in started/failed/completed with method and source, the e-mail code, logout and deletion. */
    @Test
    fun accountEventsGoThroughTheAuthorizationTracker() = runBlocking {
        // The sign-in method becomes type=email or type=provider, and the source its lower-case
        // name.
        repository.trackSignInStarted(EmailSignIn, SignInSource.Profile)
        repository.trackSignInFailed(ProviderSignIn, SignInSource.Onboarding)
        repository.trackSignInSucceeded(EmailSignIn, SignInSource.Paywall)
        // Events without parameters are recorded with {}.
        repository.trackEmailCodeSent()
        repository.trackEmailConfirmed()
        repository.trackLoggedOut()
        repository.trackAccountDeleted()
        assertEquals(
            listOf(
                "auth: Login started {type=email, source=profile}",
                "auth: Login error {type=provider, source=onboarding}",
                "auth: Login completed {type=email, source=paywall}",
                "auth: Verification code sent {}",
                "auth: Verification code validated {}",
                "auth: Logout completed {}",
                "auth: Delete account completed {}",
            ),
            sent,
        )
    }

    /** A product's review score, and my-review open/delete with the rating rounded to a whole star. */
    @Test
    fun reviewEventsGoThroughTheReviewTracker() = runBlocking {
        val tracking = repository as TrackingRepository
        // The score is passed on as 4.25, not rounded.
        tracking.trackUserReviewScore("101", 4.25)
        // 3.5 rounds to star=4 and 2.4 to star=2, so the halfway case goes up.
        ReviewActionLogger(tracking, "101", 3.5, ReviewTypeDelete).log()
        ReviewActionLogger(tracking, "102", 2.4, ReviewTypeOpen).log()
        assertEquals(
            listOf(
                "review: Screen: User_review {productID=101, user_score=4.25}",
                "review: Screen: My_review {productID=101, star=4, action=delete}",
                "review: Screen: My_review {productID=102, star=2, action=open}",
            ),
            sent,
        )
    }
}
