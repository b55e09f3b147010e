/*
 * Pairs a product id and type with its billing details; isConsumable is false unless given.
 */
package app.billing

data class ProductInfo(
    val productId: String,
    val type: String,
    val billingProductDetails: BillingProductDetails,
    val isConsumable: Boolean = false
)
