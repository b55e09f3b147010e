/*
 * Pairs a product sku with a flag saying whether it is a trial.
 */
package app.premium2

data class ProductIdInfo(
        val sku: String,
        val isTrial: Boolean,
)
