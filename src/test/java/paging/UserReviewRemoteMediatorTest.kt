package paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.error.NotFoundException
import app.network3.CosmeticsRemoteSource
import app.network3.anonymousRemote
import app.network3.appClient
import app.review.model.UserReviewForProductRemoteKeysEntity
import app.review4.CreateProductUserReviewRequest
import app.ui.compose6.ReviewMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer

/** A product's reviews paged by UserReviewRemoteMediator over CosmeticsRemoteSource, keys and rows in memory. */
@OptIn(ExperimentalPagingApi::class)
class UserReviewRemoteMediatorTest {
    private val server = BackendServer.start()
    private val remote = CosmeticsRemoteSource(appClient(server, 0), 0)
    private val keys = mutableMapOf<String, UserReviewForProductRemoteKeysEntity>()
    private val rows = mutableListOf<String>()
    private val state = PagingState<Int, ReviewMessage>(emptyList(), null, PagingConfig(20), 0)

    @After
    fun stop() = server.stop()

    private fun mediator(productId: String) = UserReviewRemoteMediator(
        productId,
        { id -> keys[id.value] },
        { id, page, limit -> remote.fetchProductReviews(page, limit, id.value) },
        { id, prev, next -> keys[id.value] = UserReviewForProductRemoteKeysEntity(id.value, prev, next) },
        { response, page -> response.reviews.forEach { rows += "${response.product.productId}/$page: ${it.header}" } },
        { id -> rows.removeAll { it.startsWith("${id.value}/") } },
    )

    /** A refresh stores page 0 and its keys; append reads page 1, finds it empty and ends, and a further append loads nothing; prepend never loads. */
    @Test
    fun pagesTheReviewsUntilAnEmptyPage() = runBlocking {
        anonymousRemote(server, "device-29").fetchUserReviews2("101", CreateProductUserReviewRequest(5, true, "Great", "Soft skin"))
        val reviews = mediator("101")
        val refresh = reviews.load(LoadType.REFRESH, state) as MediatorResult.Success
        assertEquals(false, refresh.endOfPaginationReached)
        assertEquals(listOf("101/0: Great"), rows)
        assertEquals(UserReviewForProductRemoteKeysEntity("101", null, 1), keys["101"])

        val append = reviews.load(LoadType.APPEND, state) as MediatorResult.Success
        assertTrue(append.endOfPaginationReached)
        assertEquals(UserReviewForProductRemoteKeysEntity("101", 0, null), keys["101"])
        // With no next key stored, a further append ends without fetching page 0 again.
        assertTrue((reviews.load(LoadType.APPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(UserReviewForProductRemoteKeysEntity("101", 0, null), keys["101"])
        assertTrue((reviews.load(LoadType.PREPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(listOf("101/0: Great"), rows)
    }

    /** A failed refresh is an error and keeps the stored rows; append with no keys stored ends without loading. */
    @Test
    fun aFailedRefreshKeepsTheRows() = runBlocking {
        rows += "999/0: kept"
        val missing = mediator("999")
        assertSame(NotFoundException.INSTANCE, (missing.load(LoadType.REFRESH, state) as MediatorResult.Error).throwable)
        assertEquals(listOf("999/0: kept"), rows)
        assertTrue((missing.load(LoadType.APPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertTrue(keys.isEmpty())
    }
}
