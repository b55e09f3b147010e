package app.ui.components3

import app.billing.PurchaseInfo
import com.android.billingclient.api.Purchase

object PurchaseMapper {
    /** Prints a raw product name the way the ProductName value class's own toString does. */
    fun formatName(value: String): String = "ProductName(value=$value)"

    /** A store purchase as the app's PurchaseInfo: its first product id, order id (absent for test purchases) and token. */
    fun fromPurchase(purchase: Purchase): PurchaseInfo =
        PurchaseInfo(sku = purchase.products.first(), orderId = purchase.orderId, purchaseToken = purchase.purchaseToken)
}
