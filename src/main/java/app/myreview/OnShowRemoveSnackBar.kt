/*
 * Review action carrying the loaded review for a removal snackbar.
 */
package app.myreview

import app.bridge.LoadedReview

data class OnShowRemoveSnackBar(
    val myReviewItemUi: LoadedReview,
) : MyReviewAction
