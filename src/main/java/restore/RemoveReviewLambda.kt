/*
 * Returns a suspend block that, for kind 29, removes the given review by id from the user's stored
 * review list; any other kind throws AssertionError.
 */
package restore

import app.coroutine6.UserReviewViewModel
import app.data.DaoHolder
import app.review.MyReviewItem
import app.review.translation.myReviewList
import app.review2.TaggedWrapper
import kotlinx.coroutines.CoroutineScope

/** Kind 29: the removed review leaves the device's list of the user's reviews (my_review). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RemoveReviewLambda(viewModel: UserReviewViewModel, review: MyReviewItem, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        29 -> {
            val source = viewModel.userReviewInteractor.reviewSource
            // The DAO holder is unwrapped from source.d, and the casts throw ClassCastException if
            // it holds another type.
            myReviewList(source).remove((source.d as TaggedWrapper).wrapped as DaoHolder, review.reviewId)
        }
        else -> throw AssertionError(kind)
    }
}
