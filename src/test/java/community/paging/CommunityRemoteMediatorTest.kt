/*
 * Drives CommunityRemoteMediator with lambdas that record every callback it makes. One test pages
 * real topics from the local backend through NetworkApi and checks the order of the page, clear,
 * key and data callbacks and where pagination ends. The other uses stored keys that are always
 * null and a fetch that always fails. It checks that APPEND and PREPEND end without a request and
 * that a failed REFRESH comes back as an Error.
 */
package community.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.network.model.PagingResponse
import app.network3.NetworkApi
import app.network3.appClient
import app.serial2.GetCommunityTopicsResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import remotekeys.RemoteKeys
import stubs.backend.BackendServer

/** Community tab: the lists page through CommunityRemoteMediator over what NetworkApi reads from the backend. */
@OptIn(ExperimentalPagingApi::class)
class CommunityRemoteMediatorTest {
    /**
     * An empty state with page size 2, shared by both tests; no pages are loaded, so the mediator
     * works from the keys lambda.
     */
    private val state = PagingState<Int, Any>(emptyList(), null, PagingConfig(pageSize = 2), 0)

    @Test
    fun pagesTheBackendsTopicsKeepingKeysAndStoppingAtTheLastPage() = runBlocking {
        val server = BackendServer.start()
        val api = NetworkApi(appClient(server, 1), 0)
        try {
            var keys: RemoteKeys? = null
            val events = ArrayList<String>()
            val stored = ArrayList<String>()
            val mediator = CommunityRemoteMediator(
                { keys },
                { page, size -> api.fetchTopicsList(page, size).map { PagingResponse<Any>(it.pagesInfo, it.data) } },
                { events += "clear" },
                { prev, next -> events += "keys $prev $next"; keys = object : RemoteKeys { override val nextKey = next } },
                { data, page -> events += "data $page"; stored += data.map { (it as GetCommunityTopicsResponse).name } },
                { refresh, page, prev, next, _ -> events += "page $refresh $page $prev $next" },
            )

            // REFRESH comes first because APPEND reads the next key that the REFRESH stored
            // through the keys lambda.
            val first = mediator.load(LoadType.REFRESH, state) as MediatorResult.Success
            val last = mediator.load(LoadType.APPEND, state) as MediatorResult.Success
            assertEquals(listOf(false, true), listOf(first.endOfPaginationReached, last.endOfPaginationReached))
            // Per load, the page callback comes first, then clear on REFRESH only, then the keys,
            // then the data. REFRESH gives page 0 with prev null and next 1. APPEND gives page 1
            // with prev 0 and next 2.
            assertEquals(listOf("page true 0 null 1", "clear", "keys null 1", "data 0", "page false 1 0 2", "keys 0 2", "data 1"), events)
            // toSet drops repeated names, so this counts three distinct topics over the two pages.
            assertEquals(3, stored.toSet().size)

            val topic = api.getTopic(1).getOrThrow()
            assertEquals(1, topic.topicId)
            assertTrue(topic.questions.data.isNotEmpty())
        } finally {
            server.stop()
        }
    }

    @Test
    fun endsWithoutRequestWhenNothingIsStoredAndHandsOnAFailedRequest() = runBlocking {
        val offline = IllegalStateException("offline")
        var requests = 0
        // Only three lambdas are given, so the other constructor parameters keep their defaults.
        val mediator = CommunityRemoteMediator({ null }, { _, _ -> requests++; Result.failure(offline) }, { _, _, _, _, _ -> })
        assertTrue((mediator.load(LoadType.APPEND, state) as MediatorResult.Success).endOfPaginationReached)
        assertTrue((mediator.load(LoadType.PREPEND, state) as MediatorResult.Success).endOfPaginationReached)
        // Zero requests: both APPEND and PREPEND returned before the fetch lambda ran.
        assertEquals(0, requests)
        // REFRESH does fetch, and the failure's throwable is handed on as the very same object.
        assertSame(offline, (mediator.load(LoadType.REFRESH, state) as MediatorResult.Error).throwable)
    }
}
