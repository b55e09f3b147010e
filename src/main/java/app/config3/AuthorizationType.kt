package app.config3

import product3.ProductId

/**
 * Base of the sign-in states (ui.state), of the product-card states (product.ui) and of the
 * background executor holders (app.executor2); the query helpers the data access code calls.
 */
abstract class AuthorizationType() {
    constructor(productId: ProductId) : this()

    /** The product a product-card state is for; states that are not about a product have none. */
    open val productId: ProductId?
        get() = null

    companion object {
        /** Appends count "?" placeholders, comma separated, to an SQL IN (...) list. */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append('?')
                if (i < count - 1) builder.append(',')
            }
        }
    }
}
