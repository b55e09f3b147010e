package app.auth

import android.content.Context
import app.network3.NetworkApi
import app.storage.TokenStore
import authorization.model.AnonymousCreateTokenRequest
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The session token of the API clients in the app's graph ([AuthTokenSource] and [TokenStore]): the device's
 * anonymous token, asked of the auth API (auth/v1/tokens/anonymous) for this install's device id on first use
 * and again after a 401, and kept in the app's preferences.
 */
class AnonymousSessionTokens(context: Context, private val authApi: NetworkApi) : AuthTokenSource, TokenStore {
    private val preferences = context.getSharedPreferences("session_tokens", Context.MODE_PRIVATE)
    private val lock = Mutex()

    private val deviceId: String
        get() = preferences.getString(DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(DEVICE_ID, it).apply() }

    override suspend fun getAccessToken(): String? =
        preferences.getString(ACCESS_TOKEN, null) ?: lock.withLock { preferences.getString(ACCESS_TOKEN, null) ?: fetch() }

    override suspend fun refreshAccessToken(): String? = lock.withLock { fetch() }

    /** Read when a client is configured: the stored token, asked for first when there is none. */
    override val accessToken: String
        get() = runBlocking { getAccessToken() }.orEmpty()

    private suspend fun fetch(): String? =
        authApi.createAnonymousToken(AnonymousCreateTokenRequest(Instant.now().epochSecond, deviceId)).getOrNull()?.accessToken
            ?.also { preferences.edit().putString(ACCESS_TOKEN, it).apply() }

    private companion object {
        const val DEVICE_ID = "device_id"
        const val ACCESS_TOKEN = "access_token"
    }
}
