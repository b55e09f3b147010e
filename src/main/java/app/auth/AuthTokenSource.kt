package app.auth

/**
 * Where the API clients' bearer authentication gets its access token, and a new one after a 401.
 * Null means there is no token.
 */
interface AuthTokenSource {
    suspend fun getAccessToken(): String?

    suspend fun refreshAccessToken(): String?
}
