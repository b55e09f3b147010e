/*
 * Review effect carrying the loaded review whose details should open.
 */
package app.myreview

import app.bridge.LoadedReview

data class OpenDetails(
    val review: LoadedReview,
) : MyReviewEffect
