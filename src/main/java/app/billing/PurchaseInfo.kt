/*
 * Records a purchase by sku and purchase token; orderId may be null.
 */
package app.billing

data class PurchaseInfo(
    val sku: String,
    val orderId: String?,
    val purchaseToken: String
)
