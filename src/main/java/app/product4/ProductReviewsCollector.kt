/*
 * Turns a stream of product ids into two streams, each restarted per id by flatMapLatest, which
 * cancels the inner flow of the previous id. Ownership status comes from a Room query on
 * user_review_ownership that re-emits whenever that table changes, then is mapped and
 * deduplicated. Review pages come from a Pager that pairs a remote mediator with a paging source
 * for the same product.
 */
package app.product4

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import database.OwnershipQueryCallable
import database.ReviewOwnershipDao
import product3.ProductId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import local.ReviewLocalDataSource
import mapping.OwnershipStatusFlow
import paging.ReviewRemoteMediator
import repository.ClearReviewPages
import repository.OwnershipEntityFlow
import repository.ReviewPageFlow
import repository.ReviewPageKeyLookup
import repository.ReviewPageOperation
import repository.ReviewPagingSourceFactory
import repository.SaveReviewPage
import review.ProductReviewService

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
class ProductReviewsCollector(private val productReviewService: ProductReviewService) {

    fun ownershipUpdates(productIds: Flow<ProductId>) = productIds.flatMapLatest { productId ->
        val productContentId = productId.value
        val store = productReviewService.store
        val localSource = store.b as ReviewLocalDataSource
        val ownershipDao = localSource.ownershipDao as ReviewOwnershipDao
        // The query has one bind slot, filled with the product id just below.
        val query = RoomSQLiteQuery.acquire(
            "\n            SELECT * FROM user_review_ownership\n            WHERE product_id = ?\n        ",
            1
        )
        query.bindString(1, productContentId)
        // Room re-runs the query each time the listed table is invalidated; false means the query
        // does not run in a transaction.
        val ownershipRows = CoroutinesRoom.createFlow(
            ownershipDao.database,
            false,
            arrayOf("user_review_ownership"),
            OwnershipQueryCallable(ownershipDao, query, 6)
        )
        // flowOn moves only the operators above it, so the query and entity mapping run on
        // store.a. The status mapping and deduplication run on the service dispatcher.
        val ownerships = OwnershipEntityFlow(ownershipRows, 18).flowOn(store.a as CoroutineDispatcher)
        OwnershipStatusFlow(ownerships, 17).distinctUntilChanged().flowOn(productReviewService.dispatcher)
    }

    fun reviewPages(productIds: Flow<ProductId>) = productIds.flatMapLatest { productId ->
        val productContentId = productId.value
        val store = productReviewService.store
        // Page size 20 with a prefetch distance of 20.
        val config = PagingConfig(20, 20)
        val remoteMediator = ReviewRemoteMediator(
            productContentId,
            ReviewPageOperation(store, null, 0),
            SaveReviewPage(store, null),
            ClearReviewPages(store, null),
            ReviewPageKeyLookup(store, null, 0),
            ReviewPageOperation(store, null, 1),
        )
        val pagingSourceFactory = ReviewPagingSourceFactory(1, store, productContentId)
        val pager = Pager(config, null, remoteMediator, pagingSourceFactory)
        // This distinctUntilChanged sits after flowOn, so it runs in the collector's context.
        ReviewPageFlow(pager.flow, 4).flowOn(store.a as CoroutineDispatcher).distinctUntilChanged()
    }
}
