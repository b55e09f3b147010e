/*
 * Sends one analytics event for the user-review screen, carrying the product ID and score.
 */
package app.tasks2

import app.analytics.AnalyticsEvent

fun TrackingRepository.trackUserReviewScore(
    productId: String,
    userScore: Double,
) {
    userReviewTracker.sender.track(
        AnalyticsEvent(
            name = "Screen: User_review",
            parameters =
                mapOf(
                    "productID" to productId,
                    "user_score" to userScore,
                ),
        ),
    )
}
