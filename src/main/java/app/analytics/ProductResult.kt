/*
 * Groups a labeled result type, a product key string and a premium route.
 */
package app.analytics

data class ProductResult(
    val type: LabeledValue,
    val mysteryProductKey: String,
    val premiumType: Route,
)
