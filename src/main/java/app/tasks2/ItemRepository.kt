/*
 * Exposes item and authorization operations that each run a coroutine block on the injected I/O
 * dispatcher and return its Result. The basic methods build the block from the repository itself
 * plus their arguments. The sign-in wrappers delegate to those methods and cast a successful value
 * to AuthTokens, while the session methods call the local data source directly. PrefetchCoroutine
 * and FetchByIdCoroutine are each shared by two methods and are told apart only by the trailing
 * number.
 */
package app.tasks2

import amplitude.identity.AnalyticsDataSource
import app.lambdas.ItemLoadCoroutine
import app.lambdas.ItemUpdateLambda
import app.bridge2.TaggedDelegate
import app.auth.AuthTokens
import auth2.AuthorizationSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ItemRepository(
    val localDataSource: TaggedDelegate,
    val remoteDataSource: AnalyticsDataSource,
    val ioDispatcher: CoroutineDispatcher
) {
    suspend fun loadItems(): Result<Any?> {
        val ioDispatcher = ioDispatcher
        val block = PrefetchCoroutine(this@ItemRepository, null, 1)
        return withContext(ioDispatcher, block)
    }
    suspend fun loadItem(label: String, priority: String): Result<Any?> {
        val ioDispatcher = ioDispatcher
        val block = ItemLoadCoroutine(this@ItemRepository, label, priority, null, 11)
        return withContext(ioDispatcher, block)
    }
    suspend fun loadItemById(sessionTag: String): Result<Any?> {
        val ioDispatcher = ioDispatcher
        val block = FetchByIdCoroutine(this@ItemRepository, sessionTag, null, 1)
        return withContext(ioDispatcher, block)
    }
    suspend fun updateItem(item: String, value: String, priority: String): Result<Any?> {
        val ioDispatcher = ioDispatcher
        val block = ItemUpdateLambda(this@ItemRepository, item, value, priority, null, 2)
        return withContext(ioDispatcher, block)
    }
    suspend fun deleteItem(label: String): Result<Any?> {
        val ioDispatcher = ioDispatcher
        // This is the same block as loadItemById but in mode 2, with the label in the place of the
        // session tag.
        val block = FetchByIdCoroutine(this@ItemRepository, label, null, 2)
        return withContext(ioDispatcher, block)
    }
    suspend fun clearItems(): Result<Any?> {
        val ioDispatcher = ioDispatcher
        val block = PrefetchCoroutine(this@ItemRepository, null, 2)
        return withContext(ioDispatcher, block)
    }

    // The authorization repository's calls under the names the sign-in coordinator (SkinSyncCoordinator) uses.
    suspend fun syncFavorites(userId: String): Result<AuthTokens> = loadItemById(userId).map { it as AuthTokens }

    /**
     * A success value that is not AuthTokens makes the cast throw ClassCastException out of map,
     * so it does not become a failed Result.
     */
    suspend fun submitAnalysis(userId: String, code: String, email: String): Result<AuthTokens> =
        updateItem(userId, code, email).map { it as AuthTokens }

    suspend fun signInWithToken(userId: String, idToken: String): Result<AuthTokens> =
        loadItem(userId, idToken).map { it as AuthTokens }

    /**
     * The email is passed on as the label, so this runs FetchByIdCoroutine in mode 2.
     */
    suspend fun requestEmail(email: String): Result<Any?> = deleteItem(email)

    /**
     * It takes no user id and runs the same block as loadItems, PrefetchCoroutine in mode 1.
     */
    suspend fun deleteAccount(): Result<Any?> = loadItems()

    suspend fun logOut(): Result<Any?> = clearItems()

    // The stored sessions (the local data source): a signed-in session is kept as LOGGED_IN, the device's as ANONYMOUS.
    suspend fun revokeSession(userId: String) = withContext(ioDispatcher) { localDataSource.deleteSession(userId) }

    suspend fun clearTokens() = withContext(ioDispatcher) { localDataSource.clearSessions() }

    /**
     * Stores one session holding the user id and both tokens from AuthTokens; the anonymous flag
     * only picks the type string.
     */
    suspend fun saveTokens(tokens: AuthTokens, userId: String, anonymous: Boolean) = withContext(ioDispatcher) {
        val userType = if (anonymous) "ANONYMOUS" else "LOGGED_IN"
        localDataSource.insertSession(AuthorizationSession(userId, userType, tokens.accessToken, tokens.refreshToken))
    }
}
