package flowops

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import androidx.work.WorkInfo
import app.network.model.PagingResponse
import app.productui2.ProductName
import app.review.MyReviewItem
import app.review.holder.ResultHolder
import app.review.translation.MyReviewList
import app.review.translation.myReviewList
import app.review.translation.timestamp
import app.review5.Enqueued
import app.review5.Failed
import app.review5.MyReviewEvent
import app.review5.Succeeded
import app.ui.compose6.ReviewMessage
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import product3.BrandName
import product3.ImageUrl
import product3.ProductId
import product3.ProductImage
import review.MyReviewEntity

// The my-reviews view model's flow steps and remote-mediator steps, told apart by kind as R8 merged them.

/** Kind 24: the user's stored reviews as their count. */
@Suppress("FunctionName")
fun FlowAdapter(flow: Flow<*>, kind: Int): Flow<Int> = when (kind) {
    24 -> flow.map { (it as List<*>).size }
    else -> throw AssertionError(kind)
}

/**
 * Kind 9: a flow of the one value [value] (an empty list's page event, an empty list's paging data); kind 25: each
 * latest deletion work (worker 56) as its progress: queued or running, done, failed; none for a cancelled one.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun FlowMapper(value: Any?, kind: Int): Flow<Any?> = when (kind) {
    9 -> flowOf(value)
    25 -> (value as Flow<WorkInfo?>).map { work -> work?.let(::deletionEvent) }
    else -> throw AssertionError(kind)
}

private fun deletionEvent(work: WorkInfo): MyReviewEvent? = when (work.state) {
    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> Enqueued
    WorkInfo.State.SUCCEEDED -> Succeeded(null)
    WorkInfo.State.FAILED -> Failed(null, false)
    WorkInfo.State.CANCELLED -> null
}

/**
 * Kind 5: the stored reviews' pages as the list's rows (MyReviewItem); kind 28: the deletions' progress from the
 * first change on (the state the last deletion was left in before the list opened is not news).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun FlowOperator(flow: Flow<*>, kind: Int): Flow<Any?> = when (kind) {
    5 -> (flow as Flow<PagingData<MyReviewEntity>>).map { page -> page.map(::toItem) }
    28 -> flow.drop(1)
    else -> throw AssertionError(kind)
}

private fun toItem(row: MyReviewEntity) = MyReviewItem(
    row.reviewId, ProductId(row.productId), ProductName(row.productName), BrandName(row.brandName),
    ProductImage(row.imageUrl?.let(::ImageUrl), row.thumbnailUrl?.let(::ImageUrl)), row.rating.toDouble(),
    timestamp(row.createdAt), timestamp(row.updatedAt),
)

/** The source factory of the user's stored reviews (kind 0), one list for the store. */
@Suppress("FunctionName")
fun ReviewPagingSourceFactory(store: s_2, kind: Int): MyReviewList = when (kind) {
    0 -> myReviewList(store)
    else -> throw AssertionError(kind)
}

/** The mediator's stored keys (kind 0). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReviewMediatorInit(store: s_2, continuation: Any?, kind: Int): suspend () -> ResultHolder? = when (kind) {
    0 -> myReviewList(store)::remoteKeys
    else -> throw AssertionError(kind)
}

/** The mediator's page load (kind 0): GET user-reviews/. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReviewMediatorLoad(store: s_2, continuation: Any?, kind: Int): suspend (Int, Int) -> Result<PagingResponse<ReviewMessage>> = when (kind) {
    0 -> myReviewList(store)::load
    else -> throw AssertionError(kind)
}

/** The mediator's key store. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReviewMediatorStore(store: s_2, continuation: Any?): suspend (Int?, Int?, Int) -> Unit = myReviewList(store)::saveKeys

/** The mediator's row store (kind 2: the page's reviews). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReviewMediatorClear(store: s_2, continuation: Any?, kind: Int): suspend (List<ReviewMessage>) -> Unit = when (kind) {
    2 -> myReviewList(store)::save
    else -> throw AssertionError(kind)
}
