/*
 * Runs FetchRangeCoroutine for a product id's raw value, a page and a limit on the dispatcher cast
 * from the owner, and returns its untyped result.
 */
package app.tasks2

import com.google.firebase.messaging.s_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import product3.ProductId

class FetchRangeLambda(val owner: s_2) {
    suspend operator fun invoke(id: ProductId, page: Int, limit: Int): Any? {
        val id = id.value
        val ioDispatcher = owner.a as CoroutineDispatcher
        return withContext(ioDispatcher, FetchRangeCoroutine(owner, id, page, limit, null, 0))
    }
}
