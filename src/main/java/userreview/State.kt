/*
 * Immutable snapshot of the user-review screen: refresh flag, button state, paged reviews and
 * toast result.
 */
package userreview

import app.productreview.PagingUserReviewUi
import app.productreview.ReviewButtonState
import app.productreview.ReviewResult

internal data class State(
    val isNeedToRefreshData: Boolean,
    val actionButton: ReviewButtonState,
    val userReviews: PagingUserReviewUi,
    val userReviewToastMessage: ReviewResult,
)
