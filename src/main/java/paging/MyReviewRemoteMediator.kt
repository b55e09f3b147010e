/*
 * Implements a Paging RemoteMediator that pulls the current user's reviews from the network one
 * page at a time and stores them locally, all through injected suspend functions. load works out
 * the page to request from the load type and the stored remote keys, then fetches 20 items. It
 * derives the previous and next keys from the page number the server reports, and stores those
 * keys with the total count before upserting the reviews. Pagination is reported as finished once
 * no next key is left.
 */
package paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.log.LogSink
import app.log.Logger
import app.log.tag
import app.network.model.PagingResponse
import app.review.holder.ResultHolder
import app.ui.compose6.ReviewMessage

@OptIn(ExperimentalPagingApi::class)
class MyReviewRemoteMediator(
    private val getMyReviewRemoteKeys: suspend () -> ResultHolder?,
    private val loadMyReview: suspend (page: Int, limit: Int) -> Result<PagingResponse<ReviewMessage>>,
    private val insertUserReviewForProductRemoteKeys: suspend (prevKey: Int?, nextKey: Int?, totalCount: Int) -> Unit,
    private val upsertMyReview: suspend (response: List<ReviewMessage>) -> Unit
) : RemoteMediator<Int, ReviewMessage>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, ReviewMessage>): MediatorResult {
        Logger.sink.tag("PAGING_MY_REVIEW")
        LogSink.debug()
        // REFRESH always starts at page 0. APPEND resumes from the stored nextKey, and with no
        // stored keys or no stored next key it ends pagination.
        val page = when (loadType) {
            LoadType.REFRESH -> null
            // Paging only moves forward, so PREPEND reports the end at once and requests nothing.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val remoteKeys = getMyReviewRemoteKeys.invoke()
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
                remoteKeys.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        } ?: 0

        Logger.sink.tag("PAGING_MY_REVIEW")
        LogSink.debug()
        return try {
            // A failed load is reported as an error result without going through the catch block
            val pagingResponse =
                loadMyReview.invoke(page, 20).getOrElse { return MediatorResult.Error(it) }
            val isEmpty = pagingResponse.pagingData.isEmpty()
            Logger.sink.tag("PAGING_MY_REVIEW")
            LogSink.debug()
            // prevKey is null only when page 0 was requested; otherwise it is one below the
            // server's page, so a response reporting page 3 gives prevKey 2.
            val prevKey = if (page == 0) null else pagingResponse.pagesInfo.page - 1
            Logger.sink.tag("PAGING_MY_REVIEW")
            LogSink.debug()
            // nextKey depends only on whether this page had items: a non-empty response reporting
            // page 3 gives 4, and an empty page gives null, which ends pagination below.
            val nextKey = if (isEmpty) null else pagingResponse.pagesInfo.page + 1
            Logger.sink.tag("PAGING_MY_REVIEW")
            LogSink.debug()
            val myReviewsDto = MyReviewsDto(
                totalCount = pagingResponse.pagesInfo.totalCount,
                prevKey = prevKey,
                nextKey = nextKey,
                response = pagingResponse.pagingData
            )

            // Keys go in before the reviews; an exception thrown by either write is caught below
            // and returned as MediatorResult.Error.
            insertUserReviewForProductRemoteKeys.invoke(
                myReviewsDto.prevKey,
                myReviewsDto.nextKey,
                myReviewsDto.totalCount,
            )

            // REFRESH clears no rows here; every page, page 0 included, is only upserted over what
            // is already stored.
            upsertMyReview.invoke(myReviewsDto.response)

            // Pagination ends only after a fetch returns an empty page.
            MediatorResult.Success(endOfPaginationReached = myReviewsDto.nextKey == null)
        } catch (e: Exception) {
            // Catches exceptions from the response processing and the two store calls.
            Logger.sink.tag("PAGING_MY_REVIEW")
            LogSink.error()
            MediatorResult.Error(e)
        }
    }
}
