/*
 * Runs ItemUpdateLambda in mode 6 on the dispatcher cast from the owner. It passes a product id's
 * raw value and the two optional page bounds unchanged, nulls included.
 */
package app.tasks2

import app.lambdas.ItemUpdateLambda
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import product3.ProductId

class UpdateRangeLambda(val owner: s_2) {
    suspend operator fun invoke(id: ProductId, startPage: Int?, endPage: Int?) {
        val id = id.value
        val ioDispatcher = owner.a as CoroutineDispatcher
        val startPage = startPage
        val endPage = endPage
        withContext(ioDispatcher, ItemUpdateLambda(owner, id, startPage, endPage, null, 6))
    }
}
