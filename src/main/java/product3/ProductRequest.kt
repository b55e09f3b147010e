/*
 * Tracks a request for a product by id and status; the item may be absent.
 */
package product3

data class ProductRequest(
    val productRequestId: ProductId,
    val requestStatus: RequestType,
    val productItem: ProductItem?
)
