package reviewdata

import app.coroutine6.UserReviewViewModel
import app.review.MyReviewItem
import app.review.translation.ReviewTranslationManager
import app.review.translation.deleteUserReviewJob
import app.review.translation.myReviewList
import flags.FlagReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import product3.ProductId

/** How long a swiped review waits, with its snackbar's undo, before it is removed. */
const val SWIPE_UNDO_MILLIS = 4000L

/** Enqueues the deletion of the user's review on the backend (worker 56). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DeleteReviewLambda(
    interactor: ReviewTranslationManager,
    productId: ProductId,
    reviewId: String,
    rating: Double,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = { interactor.deleteUserReviewJob(productId.value, reviewId, rating) }

/**
 * A swiped review (kind 3): it leaves the list and the snackbar shows; unless the removal is undone (the job is
 * cancelled) or another swipe commits it first, it is removed once the snackbar is gone.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SwipeRemoveLambda(review: MyReviewItem, viewModel: UserReviewViewModel, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        3 -> {
            viewModel.pendingReview = review
            viewModel.reduce(FlagReducer(18, true))
            myReviewList(viewModel.userReviewInteractor.reviewSource).invalidate()
            delay(SWIPE_UNDO_MILLIS)
            viewModel.commitRemoval(review)
            viewModel.pendingReview = null
            viewModel.reduce(FlagReducer(18, false))
        }
        else -> throw AssertionError(kind)
    }
}
