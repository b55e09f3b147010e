package app.billing

import app.premium2.ProductIdInfo
import app.premium2.PurchaseData
import app.premium2.SubscriptionInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The app's side of the store's billing (over BillingManager): the subscriptions on sale with their prices,
 * which of them offer a trial, the user's current purchase, and the purchase flow of one product. The paywall
 * banners, the price mapper and the premium settings read it; BillingManager hands verified new purchases to
 * it on its [scope] and [dispatcher].
 */
interface LocalBillingManager {
    val scope: CoroutineScope

    val dispatcher: CoroutineDispatcher

    /** Emits the verified new purchases each time the store reports some. */
    val purchasesUpdatedFlow: Flow<List<PurchaseInfo>>

    /** The user's current subscription purchase, or null when there is none. */
    suspend fun getPurchaseData(): PurchaseData?

    /** The subscription products on sale, each marked whether it starts with a trial. */
    suspend fun getProductIds(): List<ProductIdInfo>

    /** The subscriptions on sale with their store prices and free-trial periods. */
    suspend fun getSubscriptions(): List<SubscriptionInfo>

    /** Starts the store's purchase flow for the product [purchaseId]. */
    suspend fun fetchPage(purchaseId: String)
}
