package app.network4

import app.auth.AuthTokenSource
import app.storage.TokenStore
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.serialization.kotlinx.json.json
import m80.p0_2

/**
 * Configures an HTTP client with bearer auth, a default request and JSON content negotiation.
 *
 * [endpoint] selects the base URL: 0 for the main API, 1 for the community API,
 * any other value for the auth API.
 */
class ApiClientConfigurer(
    private val tokenSource: AuthTokenSource,
    private val tokenStore: TokenStore,
    private val endpoint: Int,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.configureBearerAuth(tokenSource)

        // Any endpoint other than 0 or 1 falls through to the auth API.
        // The setting api.base.url (a system property) points all three at one server, such as the stand-in in stubs/backend.
        val baseUrl = System.getProperty("api.base.url") ?: when (endpoint) {
            0 -> CREATOR_BFF_BASE_URL
            1 -> COMMUNITY_BFF_BASE_URL
            else -> AUTH_BFF_BASE_URL
        }

        // Read once per configured client.
        val token = tokenStore.accessToken

        // Every request gets this captured token as its default bearer header; later store updates
        // do not change it.
        config.install(DefaultRequest) {
            url(baseUrl)
            bearerAuth(token)
        }

        config.install(p0_2.b) {}

        // Requests and responses are encoded as JSON with the default kotlinx settings.
        config.install(ContentNegotiation) {
            json()
        }
    }

    companion object {
        private const val CREATOR_BFF_BASE_URL = "https://api.service.example/api/"
        private const val COMMUNITY_BFF_BASE_URL = "https://community.service.example/api/"
        private const val AUTH_BFF_BASE_URL = "https://auth.service.example/api/"
    }
}
