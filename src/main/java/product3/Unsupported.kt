/*
 * A ProductBase that carries its product id alone and adds no fields of its own.
 */
package product3

internal data class Unsupported(override val productId: ProductId) : ProductBase(productId)
