/*
 * Event carrying the productId of the product to open; two instances are equal exactly when their
 * productId values are equal, and hashCode and toString use that single field.
 */
package app.base

import product3.ProductId

/**
 * Событие перехода на экран продуктового объекта.
 */
class OnProductDetailTransfer(
    val productId: ProductId,
) : Event() {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnProductDetailTransfer) return false

        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "OnProductDetailTransfer(" +
                "productId=$productId" +
                ")"
    }
}
