package app.product.status

import product3.ProductId

/**
 * Whether products the user submitted got a result since the History tab last showed them: [Rejected] ones,
 * [Scored] ones, or nothing known ([Unknown]). The History tab flickers the rows of those products.
 */
sealed class ProductUpdateStatus {
    data class Rejected(val ids: List<ProductId>) : ProductUpdateStatus()

    data class Scored(val ids: List<ProductId>) : ProductUpdateStatus() {
        fun toProductIds(): List<ProductId> = ids
    }

    data object Unknown : ProductUpdateStatus()
}
