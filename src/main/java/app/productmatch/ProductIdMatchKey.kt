package app.productmatch

/**
 * A product and the name of the match type it is shown for.
 */
data class ProductIdMatchKey(val productId: String, val matchType: String)
