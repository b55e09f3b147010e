package app.network3

import app.auth.AuthTokenSource
import app.network4.ApiClientConfigurer
import app.storage.TokenStore
import authorization.model.AnonymousCreateTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import stubs.backend.BackendServer

/**
 * An API client made as the app makes one: app/network4/ApiClientConfigurer (bearer auth, base URL, timeout, JSON) on
 * OkHttp, pointed at the backend stand-in by its api.base.url setting; [endpoint] 0 main, 2 auth.
 */
fun appClient(server: BackendServer, endpoint: Int, token: String = "") = appClient(server.baseUrl, endpoint, token)

fun appClient(baseUrl: String, endpoint: Int, token: String = ""): HttpClient {
    System.setProperty("api.base.url", baseUrl + "api/")
    val tokens = object : AuthTokenSource {
        override suspend fun getAccessToken() = token.ifEmpty { null }
        override suspend fun refreshAccessToken(): String? = null
    }
    return HttpClient(OkHttp, ApiClientConfigurer(tokens, object : TokenStore { override val accessToken = token }, endpoint))
}

/** A device's anonymous session token, got as the app gets it (NetworkApi on the auth client). */
suspend fun anonymousToken(server: BackendServer, device: String): String =
    NetworkApi(appClient(server, 2), 0).createAnonymousToken(AnonymousCreateTokenRequest(1700000000, device)).getOrThrow().accessToken

/** The remote source of a device's anonymous session. */
suspend fun anonymousRemote(server: BackendServer, device: String) = CosmeticsRemoteSource(appClient(server, 0, anonymousToken(server, device)), 0)
