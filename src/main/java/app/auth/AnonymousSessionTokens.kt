package app.auth

import android.content.Context
import app.network3.NetworkApi
import app.network3.QuestionRepository
import app.serialization2.RefreshAccessTokenRequest
import app.storage.TokenStore
import auth2.AuthorizationSession
import authorization.model.AnonymousCreateTokenRequest
import com.cyridex.database.OnSkinDatabase
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestPipeline
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The session token of the API clients in the app's graph ([AuthTokenSource] and [TokenStore]): the stored sign-in
 * session (`authorization_session`, which the authorization repository writes on sign-in; a signed-in one before an
 * anonymous one), renewed after a 401 with its refresh token (PATCH auth/v1/tokens) and stored again. With no
 * session stored, the device's anonymous token, asked of the auth API (auth/v1/tokens/anonymous) for the stored user's
 * id (the one the start's user sync sends) on first use and again after a 401, and kept in the app's preferences.
 */
class AnonymousSessionTokens(
    context: Context,
    private val authApi: NetworkApi,
    private val database: OnSkinDatabase,
    private val refreshApi: QuestionRepository,
) : AuthTokenSource, TokenStore {
    private val preferences = context.getSharedPreferences("session_tokens", Context.MODE_PRIVATE)
    private val lock = Mutex()

    /** The stored user's id: the device id the start's user sync (SkinSyncCoordinator.syncProfile) made the anonymous user with. */
    private suspend fun deviceId(): String? = withContext(Dispatchers.IO) {
        database.query("SELECT user_id FROM user ORDER BY status = ? DESC, created_timestamp DESC LIMIT 1", arrayOf<Any?>("ACTIVE"))
            .use { if (it.moveToFirst()) it.getString(0) else null }
    }

    override suspend fun getAccessToken(): String? = storedSession()?.accessToken
        ?: preferences.getString(ACCESS_TOKEN, null) ?: lock.withLock { preferences.getString(ACCESS_TOKEN, null) ?: fetch() }

    override suspend fun refreshAccessToken(): String? = lock.withLock {
        val session = storedSession() ?: return@withLock fetch()
        val tokens = refreshApi.requestToken(RefreshAccessTokenRequest(Instant.now().epochSecond, session.refreshToken)).getOrNull()
            ?: return@withLock null
        app.bridge2.TaggedDelegate(database.getDaoHolder2())
            .insertSession(session.copy(accessToken = tokens.accessToken, refreshToken = tokens.refreshToken))
        tokens.accessToken
    }

    /** Read when a client is configured: the stored token, asked for first when there is none. */
    override val accessToken: String
        get() = runBlocking { getAccessToken() }.orEmpty()

    /** Has [client] load its bearer token again before a request once the stored session has changed. */
    fun follow(client: HttpClient) {
        val bearer = client.plugin(Auth).providers.filterIsInstance<BearerAuthProvider>()
        var seen: String? = null
        client.requestPipeline.intercept(HttpRequestPipeline.Before) {
            val current = storedSession()?.accessToken
            if (current != seen) {
                seen = current
                bearer.forEach { it.clearToken() }
            }
        }
    }

    private suspend fun storedSession(): AuthorizationSession? = withContext(Dispatchers.IO) {
        database.query(
            "SELECT user_id, user_type, access_token, refresh_token FROM authorization_session ORDER BY user_type = ? DESC LIMIT 1",
            arrayOf<Any?>("LOGGED_IN"),
        ).use { if (it.moveToFirst()) AuthorizationSession(it.getString(0), it.getString(1), it.getString(2), it.getString(3)) else null }
    }

    /** None before the start's user sync has stored a user: that sync makes the device's one anonymous user. */
    private suspend fun fetch(): String? = deviceId()?.let { deviceId ->
        authApi.createAnonymousToken(AnonymousCreateTokenRequest(Instant.now().epochSecond, deviceId)).getOrNull()?.accessToken
            ?.also { preferences.edit().putString(ACCESS_TOKEN, it).apply() }
    }

    private companion object {
        const val ACCESS_TOKEN = "access_token"
    }
}
