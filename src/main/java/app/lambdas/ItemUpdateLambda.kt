package app.lambdas

import app.tasks2.ItemRepository
import app.tasks2.toAuthTokens
import kotlinx.coroutines.CoroutineScope

/**
 * ItemRepository's three-argument block (kind 2, updateItem), run on its ioDispatcher: the token for a user id, the
 * code the user was sent and the e-mail address it went to.
 */
class ItemUpdateLambda(
    private val repository: ItemRepository,
    private val userId: String,
    private val code: String,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        repository.remoteDataSource.sendTrackEvent(userId, code, email).toAuthTokens()
}
