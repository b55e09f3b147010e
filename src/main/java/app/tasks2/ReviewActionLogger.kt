/*
 * Sends one analytics event for a user's action on their own review, carrying the product id, the
 * rounded star rating and the label of the action.
 */
package app.tasks2

import app.analytics.Delete
import app.analytics.MyReviewAction
import app.analytics.OpenReview
import app.analytics.event.AnalyticsEvent
import app.codec2.MathUtils
import app.review.ReviewType
import app.review.ReviewTypeDelete
import app.review.ReviewTypeOpen

class ReviewActionLogger(
    private val repository: TrackingRepository,
    private val productId: String,
    private val rating: Double,
    private val reviewType: ReviewType
) {
    suspend fun log() {
        val tracker = repository.userReviewTracker
        val star = MathUtils.round(rating)
        // Because this when is used as a value, it must cover every ReviewType, so a new review
        // type needs a branch here.
        val type = when (reviewType) {
            ReviewTypeDelete -> Delete
            ReviewTypeOpen -> OpenReview
        }
        val action = MyReviewAction(type, productId, star)
        // The star sent in the event is the rounded value, not the raw rating.
        tracker.sender.track(
            AnalyticsEvent(
                "Screen: My_review",
                mapOf(
                    "productID" to productId,
                    "star" to star,
                    "action" to type.label
                )
            )
        )
    }
}
