/*
 * A ProductBase that holds only its product id and no other data.
 */
package product3

internal data class Loading(override val productId: ProductId) : ProductBase(productId)
