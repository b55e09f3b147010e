package app.navigation5

import app.review.ReviewId

/**
 * Wraps a ReviewId in a ContentScreen, so equal ids make equal instances.
 */
data class MyReviewScreen(
    val reviewId: ReviewId
) : ContentScreen()
