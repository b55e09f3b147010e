package app.storage

/** Holds the session's current access token, read when an API client is configured. */
interface TokenStore {
    val accessToken: String
}
