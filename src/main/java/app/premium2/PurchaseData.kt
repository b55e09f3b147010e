/*
 * Groups the sku, order id and purchase token of one purchase.
 */
package app.premium2

data class PurchaseData(
        val sku: String,
        val orderId: String,
        val purchaseToken: String,
)
