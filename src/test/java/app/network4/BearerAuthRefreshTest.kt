/*
 * This test checks the bearer-refresh path of ApiClientConfigurer. A real session is refreshed
 * once, so the first access token is stale. A client is then handed that stale token. On the 401
 * it should ask AuthTokenSource for a new token, retry, and succeed. If the refresh gives null,
 * the call fails.
 */
package app.network4

import app.auth.AuthTokenSource
import app.network3.NetworkApi
import app.network3.QuestionRepository
import app.network3.appClient
import app.serialization2.RefreshAccessTokenRequest
import app.storage.TokenStore
import authorization.model.AnonymousCreateTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer

/** Anonymous session: a client whose access token has run out refreshes it once on the 401 and goes on. */
class BearerAuthRefreshTest {
    private val server = BackendServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val first = NetworkApi(appClient(server, 2), 0).createAnonymousToken(AnonymousCreateTokenRequest(1700000000, "device-43r")).getOrThrow()
        // Using the refresh token here replaces the session and leaves first.accessToken stale.
        val fresh = QuestionRepository(appClient(server, 2)).requestToken(RefreshAccessTokenRequest(1700000100, first.refreshToken)).getOrThrow()
        val refreshes = ArrayList<String>()
        var refreshed: String? = fresh.accessToken
        val tokens = object : AuthTokenSource {
            override suspend fun getAccessToken() = first.accessToken
            // Each refresh call logs what it returns, so the test can count refreshes. Setting
            // refreshed to null makes the refresh fail.
            override suspend fun refreshAccessToken() = refreshed.also { refreshes += it.toString() }
        }
        fun api() = NetworkApi(HttpClient(OkHttp, ApiClientConfigurer(tokens, object : TokenStore { override val accessToken = first.accessToken }, 2)), 0)

        assertTrue(api().getCurrentUser().isSuccess)
        // Exactly one refresh was made, and the retried call succeeded with the fresh token.
        assertEquals(listOf(fresh.accessToken), refreshes)
        refreshed = null
        // When the refresh returns null, the stale token alone fails the call.
        assertTrue(api().getCurrentUser().isFailure)
    }
}
