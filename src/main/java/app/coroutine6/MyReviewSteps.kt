package app.coroutine6

import androidx.paging.PagingData
import androidx.paging.filter
import app.bridge.LoadedReview
import app.error.NetworkException
import app.mapper.toTextSource
import app.myreview.OpenDetails
import app.myreview.ShowDeletingError
import app.myreview.ShowError
import app.review.MyReviewItem
import app.review.translation.myReviewList
import app.review5.Failed
import flags.FlagReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import product.ui.ProductImageUi
import product2.ErrorDialogType
import product3.ProductImage

// The my-reviews view model's coroutines and collectors, told apart by kind as R8 merged them.

/** A review's id under the name the swipe check reads it by. */
internal val MyReviewItem.id: String get() = reviewId

/** A product image's picture, else its thumbnail, as the gallery opens it. */
internal val ProductImage.primaryId: String? get() = imageUrl?.value

internal val ProductImage.secondaryId: String? get() = thumbnailUrl?.value

/**
 * Kind 0: the list again (the snackbar's undo): a swiped review waiting for its removal comes back and the snackbar
 * goes. Kind 1 ([transform]): each page of the user's reviews without the one waiting for its removal.
 */
class AddMyReviewCoroutine(
    private val viewModel: UserReviewViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel.pendingReview = null
                viewModel.reduce(FlagReducer(18, false))
                myReviewList(viewModel.userReviewInteractor.reviewSource).invalidate()
            }
            else -> throw AssertionError(kind)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            1 -> collector.emit((value as PagingData<MyReviewItem>).filter { it.reviewId != viewModel.pendingReview?.reviewId })
            else -> throw AssertionError(kind)
        }
    }
}

/**
 * Kind 0: a deletion's progress (worker 56): a failed one shows the deleting-error sheet and fetches the list again
 * (the review is still there); kind 1: the count of the user's stored reviews, which also shows the list again.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReviewObserverLambda(viewModel: UserReviewViewModel, continuation: Any?, kind: Int): suspend (Any?) -> Unit = { value ->
    val list = myReviewList(viewModel.userReviewInteractor.reviewSource)
    when (kind) {
        0 -> if (value is Failed) {
            viewModel.sideEffect(ShowDeletingError(if (value.isNetworkException) ErrorDialogType.NoConnection else ErrorDialogType.Common))
            list.reload()
        }
        1 -> {
            viewModel.reduce { state: app.myreview.AllMyReviewState -> state.copy(totalCount = value as Int) }
            list.invalidate()
        }
        else -> throw AssertionError(kind)
    }
}

/** Kind 0: a failed request of the list shows the error sheet (no connection, or the common one). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReviewErrorLambda(throwable: Throwable, viewModel: UserReviewViewModel, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        0 -> viewModel.sideEffect(ShowError(if (throwable is NetworkException) ErrorDialogType.NoConnection else ErrorDialogType.Common))
        else -> throw AssertionError(kind)
    }
}

/** Kind 0: a tapped review opens its details. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EditProductReviewCoroutine(viewModel: UserReviewViewModel, review: MyReviewItem, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        0 -> viewModel.sideEffect(
            OpenDetails(
                LoadedReview(
                    review.reviewId, review.productName.value, review.brandName.value,
                    ProductImageUi(review.image.imageUrl?.value, review.image.thumbnailUrl?.value), review.rating.toFloat(),
                    review.updatedAt.toTextSource(),
                ),
            ),
        )
        else -> throw AssertionError(kind)
    }
}
