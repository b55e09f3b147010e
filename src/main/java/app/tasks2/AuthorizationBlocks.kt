package app.tasks2

import app.auth.AuthTokens
import app.subscription.tier.TokenResponse
import kotlinx.coroutines.CoroutineScope

/** A token the auth API handed back, as the session store keeps it. */
internal fun Result<Any?>.toAuthTokens(): Result<Any?> =
    map { (it as TokenResponse).let { response -> AuthTokens(response.accessToken, response.refreshToken) } }

/**
 * ItemRepository's blocks without arguments, run on its ioDispatcher: kind 1 deletes the account (loadItems),
 * kind 2 logs the session out on the server (clearItems).
 */
class PrefetchCoroutine(
    private val repository: ItemRepository,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        1 -> repository.remoteDataSource.fetchLatest()
        else -> repository.remoteDataSource.syncProfile()
    }
}

/**
 * ItemRepository's one-argument blocks, run on its ioDispatcher: kind 1 asks the anonymous token for a user id
 * (loadItemById), kind 2 sends a sign-in code to an e-mail address (deleteItem).
 */
class FetchByIdCoroutine(
    private val repository: ItemRepository,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        1 -> repository.remoteDataSource.sendEventName(value).toAuthTokens()
        else -> repository.remoteDataSource.sendIdentify(value)
    }
}
