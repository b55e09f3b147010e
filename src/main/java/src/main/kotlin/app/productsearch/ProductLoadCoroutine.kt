/*
 * Runs one of two suspend bodies for a single product id. Kind 0 adds the product to the list and
 * marks it Added. Any other kind waits 250 ms, then selects it.
 */
package app.productsearch

import product3.ProductId
import app.product3.ProductStatus
import app.products.addProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine bodies for a single product; [kind] selects the body.
internal class ProductLoadCoroutine(
    private val viewModel: ManualSearchViewModel,
    private val productId: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // If the id is absent from the current map, the body returns without adding
                // anything or changing any status.
                val item = viewModel.products.value[ProductId(productId)] ?: return
                viewModel.productListRepository.addProduct(item.product)
                viewModel.statusRepository.updateStatus(productId, ProductStatus.Added)
            }
            else -> {
                delay(250L)
                viewModel.productListRepository.select(productId)
            }
        }
    }

}
