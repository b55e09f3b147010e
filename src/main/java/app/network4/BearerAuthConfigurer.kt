/*
 * Installs Ktor's Auth plugin with a bearer provider whose first and refreshed tokens both come
 * from the given AuthTokenSource.
 */
package app.network4

import app.auth.AuthTokenSource
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer

/**
 * Installs bearer authentication that loads and refreshes tokens through [tokenSource].
 */
fun HttpClientConfig<*>.configureBearerAuth(tokenSource: AuthTokenSource) {
    install(Auth) {
        bearer {
            loadTokens {
                // A null token gives no BearerTokens; otherwise the same string fills both the
                // access and refresh slots.
                tokenSource.getAccessToken()?.let { BearerTokens(it, it) }
            }
            refreshTokens {
                tokenSource.refreshAccessToken()?.let { BearerTokens(it, it) }
            }
        }
    }
}
