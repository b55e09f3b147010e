/*
 * Implements a Paging RemoteMediator for the reviews of a single product, wrapping the
 * constructor's productId string in a ProductId on each call. APPEND resumes from that product's
 * stored nextKey, and REFRESH requests page 0. A response is cast to ProductUserReviewsResponse,
 * and whether it is empty is judged by its reviews list. A REFRESH clears the product's stored
 * reviews only after a successful fetch, and then the keys and reviews are written.
 */
package paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.log.LogSink
import app.log.Logger
import app.log.tag
import app.network.model.PagingObjectResponse
import product3.ProductId
import app.review.model.UserReviewForProductRemoteKeysEntity
import app.review4.ProductUserReviewsResponse
import app.ui.compose6.ReviewMessage

@OptIn(ExperimentalPagingApi::class)
class UserReviewRemoteMediator(
    private val productId: String,
    private val getUserReviewForProductRemoteKeys: suspend (productId: ProductId) -> UserReviewForProductRemoteKeysEntity?,
    private val loadUserReviewForProducts: suspend (productId: ProductId, page: Int, limit: Int) -> Result<PagingObjectResponse<*>>,
    private val insertUserReviewForProductRemoteKeys: suspend (productId: ProductId, prevKey: Int?, nextKey: Int?) -> Unit,
    private val upsertUserReviewForProduct: suspend (response: ProductUserReviewsResponse, page: Int) -> Unit,
    private val clearUserReviewForProductByProductId: suspend (productId: ProductId) -> Unit,
) : RemoteMediator<Int, ReviewMessage>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, ReviewMessage>): MediatorResult {


        Logger.sink.tag("PAGING_USER_REVIEW")
        LogSink.debug()
        // REFRESH maps to null, which the trailing elvis turns into page 0. PREPEND reports the
        // end, and APPEND takes the stored nextKey, stopping when there are no keys or no next
        // key.
        val page = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // Keys are looked up under the constructor's productId.
                val remoteKeys = getUserReviewForProductRemoteKeys.invoke(ProductId(productId))
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
                remoteKeys.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        } ?: 0

        Logger.sink.tag("PAGING_USER_REVIEW")
        LogSink.debug()
        return try {

            // A failed load is reported as an error result without going through the catch block
            val pagingResponse =
                loadUserReviewForProducts.invoke(ProductId(productId), page, 20)
                    .getOrElse { return MediatorResult.Error(it) }

            // The cast throws ClassCastException if pagingData is another type, and the catch
            // below turns that into MediatorResult.Error.
            val data = pagingResponse.pagingData as ProductUserReviewsResponse
            val isEmpty = data.reviews.isEmpty()
            Logger.sink.tag("PAGING_USER_REVIEW")
            LogSink.debug()
            // Requesting page 0 gives no prevKey; otherwise a response reporting page 2 gives
            // prevKey 1.
            val prevKey = if (page == 0) null else pagingResponse.pagesInfo.page - 1
            Logger.sink.tag("PAGING_USER_REVIEW")
            LogSink.debug()
            // An empty reviews list gives a null nextKey, which ends pagination; otherwise a
            // response reporting page 2 gives nextKey 3.
            val nextKey = if (isEmpty) null else pagingResponse.pagesInfo.page + 1
            Logger.sink.tag("PAGING_USER_REVIEW")
            LogSink.debug()

            val myReviewsDto = GetProductUserReviewsDto(
                prevKey = prevKey,
                nextKey = nextKey,
                response = data
            )

            // Old rows are cleared only on REFRESH and only after the fetch and cast succeed, so a
            // failed refresh leaves the earlier data in place.
            if (loadType == LoadType.REFRESH) {
                clearUserReviewForProductByProductId.invoke(ProductId(productId))
            }

            // The keys are stored under the product id taken from the response body, while APPEND
            // reads them under the constructor's productId, so they match only when the two ids
            // are equal.
            insertUserReviewForProductRemoteKeys.invoke(
                ProductId(myReviewsDto.response.product.productId.toString()),
                myReviewsDto.prevKey,
                myReviewsDto.nextKey,
            )
            // Receives the requested page, which is 0 on REFRESH, not the page number the server
            // reports.
            upsertUserReviewForProduct.invoke(myReviewsDto.response, page)

            MediatorResult.Success(endOfPaginationReached = myReviewsDto.nextKey == null)
        } catch (e: Exception) {
            // Covers exceptions thrown by the cast, the clear, the key insert and the upsert.
            Logger.sink.tag("PAGING_USER_REVIEW")
            LogSink.error()
            MediatorResult.Error(e)
        }
    }
}
