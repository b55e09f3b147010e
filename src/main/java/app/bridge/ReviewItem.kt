package app.bridge

import app.text2.TextSource

/**
 * A row of the user's own reviews list; [LoadedReview] is the loaded one.
 */
interface ReviewItem {
    val reviewId: String
    val dateTime: TextSource
}
