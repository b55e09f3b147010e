/*
 * Abstract base whose subclasses must each supply their own productId property.
 */
package product3

abstract class ProductBase(productId: ProductId) {
    abstract val productId: ProductId
}
