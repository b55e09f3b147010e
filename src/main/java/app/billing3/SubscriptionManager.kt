package app.billing3

import app.lifecycle3.ResponseListener
import app.util.AppHelpers
import billingclient.PurchasesResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import purchasequery.QueryBuilder

/**
 * What the store knows of the user's subscription: an active one (purchased and verified, [BillingManager.queryPurchase])
 * and whether it lists any subscription purchase of the user at all.
 */
data class SubscriptionStatus(val hasActiveSubscription: Boolean, val hasPurchaseHistory: Boolean)

/**
 * The profile's restore of purchases over the store's billing ([billingManager]): the status that decides
 * between a restore and the paywall, and the restore itself (the store's purchases queried again and re-verified).
 * With no store every query answers unpaid.
 */
class SubscriptionManager(private val billingManager: BillingManager) {

    suspend fun getStatus(): SubscriptionStatus {
        val active = billingManager.queryPurchase() != null
        return SubscriptionStatus(active, active || queryPurchases().isNotEmpty())
    }

    suspend fun restorePurchases() = billingManager.restorePurchases()

    /** The subscription purchases the store lists for the user, in any state; none when the query fails. */
    private suspend fun queryPurchases(): List<Purchase> {
        val params = QueryBuilder(4).apply { productType = "subs" }.build()
        val channel = AppHelpers.createDefaultSink()
        val listener = ResponseListener()
        listener.channel = channel
        billingManager.billingClient.queryPurchasesAsync(params, listener)
        val response = channel.await() as PurchasesResult
        return if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK) response.purchasesList else emptyList()
    }
}
