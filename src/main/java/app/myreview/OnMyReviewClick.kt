/*
 * Review action carrying the loaded review tied to a click.
 */
package app.myreview

import app.bridge.LoadedReview

data class OnMyReviewClick(
    val myReviewItemUi: LoadedReview,
) : MyReviewAction
