// Play Billing (com.android.billingclient:billing) under the names app/billing3's BillingManager uses: the real
// BillingClient and ProductDetails, the real builders behind the property-style forms it calls, and the results
// that its listeners hand through a deferred (the library's ktx ProductDetailsResult / PurchasesResult).
package billingclient

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** Stands for com.android.billingclient.api.BillingClient. */
typealias BillingClient = com.android.billingclient.api.BillingClient

/** Stands for com.android.billingclient.api.ProductDetails. */
typealias ProductDetails = com.android.billingclient.api.ProductDetails

/** True once the connection is closed for good (ConnectionState.CLOSED: endConnection was called). */
val BillingClient.isEnded: Boolean
    get() = connectionState == com.android.billingclient.api.BillingClient.ConnectionState.CLOSED

/** Acknowledges the purchase whose token [params] holds (AcknowledgePurchaseParams built from it). */
fun BillingClient.acknowledgePurchase(params: AcknowledgeParams, listener: AcknowledgePurchaseResponseListener) =
    acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.purchaseToken!!).build(), listener)

/** Stands for AcknowledgePurchaseParams.Builder: the token of the purchase to acknowledge. */
class AcknowledgeParams {
    var purchaseToken: String? = null
}

/**
 * Stands for BillingClient.Builder: [enablePendingPurchases] enables pending purchases of one-time products,
 * [quirkFlags] also those of prepaid plans (PendingPurchasesParams).
 */
class BillingClientBuilder(private val context: Context) {
    var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    var enablePendingPurchases: Boolean = false
    var quirkFlags: Boolean = false

    fun build(): BillingClient {
        val builder = BillingClient.newBuilder(context)
        purchasesUpdatedListener?.let { builder.setListener(it) }
        if (enablePendingPurchases) {
            val params = PendingPurchasesParams.newBuilder().enableOneTimeProducts()
            if (quirkFlags) params.enablePrepaidPlans()
            builder.enablePendingPurchases(params.build())
        }
        return builder.build()
    }
}

/** The store's answer to a product-details query (the library ktx's ProductDetailsResult). */
class ProductDetailsResult(
    val billingResult: com.android.billingclient.api.BillingResult?,
    val productDetailsList: List<ProductDetails>?,
)

/** The store's answer to a purchases query (the library ktx's PurchasesResult). */
class PurchasesResult(
    val billingResult: com.android.billingclient.api.BillingResult,
    val purchasesList: List<Purchase>,
)
