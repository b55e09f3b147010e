package source

import androidx.paging.PagingSource
import app.review.translation.MyReviewList
import review.MyReviewEntity

/** The paging-source factory a pager calls for each new list (kind 1: a new source of the user's stored reviews). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SourceFactoryLambda(factory: MyReviewList, continuation: Any?, kind: Int): () -> PagingSource<Int, MyReviewEntity> = when (kind) {
    1 -> factory::newSource
    else -> throw AssertionError(kind)
}
