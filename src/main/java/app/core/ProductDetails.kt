/*
 * Identifies product details by a single id string, as a ProductInfo value object.
 */
package app.core

import product3.ProductId

class ProductDetails(
    val productId: String,
) : ProductInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetails) return false

        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed form uses ProductId.describe's result instead of the raw id, while equals
        // and hashCode compare the raw string.
        val describe = ProductId.describe(productId)
        return "ProductDetails(productId=$describe)"
    }
}
