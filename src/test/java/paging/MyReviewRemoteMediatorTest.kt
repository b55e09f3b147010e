package paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.network3.CosmeticsRemoteSource
import app.network3.anonymousRemote
import app.network3.appClient
import app.review4.CreateProductUserReviewRequest
import app.ui.compose6.ReviewMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer

/** My reviews: the user's own reviews paged by MyReviewRemoteMediator over CosmeticsRemoteSource, keys and rows in memory. */
@OptIn(ExperimentalPagingApi::class)
class MyReviewRemoteMediatorTest {
    private val server = BackendServer.start()
    private val keys = ArrayList<List<Int?>>()
    private val rows = ArrayList<String>()
    private val state = PagingState<Int, ReviewMessage>(emptyList(), null, PagingConfig(20), 0)

    @After
    fun stop() = server.stop()

    private fun mediator(remote: CosmeticsRemoteSource) = MyReviewRemoteMediator(
        { keys.lastOrNull()?.let { app.review.holder.ResultHolder(0, it[0], it[1], it[2]!!.toLong()) } },
        { page, _ -> remote.getUserReviews(101, page) },
        { prev, next, total -> keys += listOf(prev, next, total) },
        { reviews -> reviews.forEach { rows += "${it.productName}: ${it.rating}" } },
    )

    /** Refresh stores page 0 with no previous key; append reads the next page, finds it empty and ends; prepend never loads. */
    @Test
    fun pagesMyReviewsUntilAnEmptyPage() = runBlocking {
        val me = anonymousRemote(server, "device-31")
        me.fetchUserReviews2("101", CreateProductUserReviewRequest(4, true, "Nice", "Light")).getOrThrow()
        val reviews = mediator(me)
        assertEquals(false, (reviews.load(LoadType.REFRESH, state) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(listOf(null, 1, 1), keys.last())
        assertTrue((reviews.load(LoadType.APPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(listOf(0, null, 1), keys.last())
        assertTrue((reviews.load(LoadType.PREPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(1, rows.size)
        assertTrue(rows.single().endsWith(": 4"))
    }

    /** Without a session the load is an error and stores nothing; append with no keys ends without loading. */
    @Test
    fun aFailedLoadStoresNothing() = runBlocking {
        val reviews = mediator(CosmeticsRemoteSource(appClient(server, 0), 0))
        assertTrue(reviews.load(LoadType.REFRESH, state) is MediatorResult.Error)
        assertTrue((reviews.load(LoadType.APPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertTrue(keys.isEmpty() && rows.isEmpty())
    }
}
