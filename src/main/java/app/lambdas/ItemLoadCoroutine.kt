package app.lambdas

import app.tasks2.ItemRepository
import app.tasks2.toAuthTokens
import kotlinx.coroutines.CoroutineScope

/**
 * ItemRepository's two-argument block (kind 11, loadItem), run on its ioDispatcher: the token for a user id and a
 * Google ID token.
 */
class ItemLoadCoroutine(
    private val repository: ItemRepository,
    private val userId: String,
    private val idToken: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        repository.remoteDataSource.sendAlias(userId, idToken).toAuthTokens()
}
