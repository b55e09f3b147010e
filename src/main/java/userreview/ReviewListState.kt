package userreview

import app.productreview.PagingUserReviewUi
import app.productreview.ReviewResult
import productreview.UserReviewTranslationButtonState

/**
 * The product review list's state (app.product4.ProductReviewViewModel; its file names it State, which
 * userreview.State, another version's list state with an add/edit button, also is): whether the user is signed out,
 * what the translate-all button offers next, the paged rows, and the toast shown over the list (IdleResult: none).
 */
data class ReviewListState(
    val notLoggedIn: Boolean,
    val userReviewTranslationButtonState: UserReviewTranslationButtonState,
    val userReviewUi: PagingUserReviewUi,
    val idleResult: ReviewResult,
)
