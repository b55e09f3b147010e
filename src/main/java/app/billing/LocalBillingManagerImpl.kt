package app.billing

import app.billing2.ProductCatalog
import app.billing2.SubscriptionItem
import app.billing3.BillingManager
import app.premium2.ProductIdInfo
import app.premium2.PurchaseData
import app.premium2.SubscriptionInfo
import app.util2.MultiTypeHolder
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's LocalBillingManager over the Play Billing [billingManager]: it connects the store's client, takes
 * the verified new purchases BillingManager hands it (through the manager's holder) and emits them, reads the
 * current purchase, the catalog's products and the store's prices, and starts a product's purchase flow on the
 * current activity. With no store (tests, Robolectric) every query answers empty: unpaid.
 */
class LocalBillingManagerImpl(
    val billingManager: BillingManager,
    private val productCatalog: ProductCatalog,
    override val scope: CoroutineScope,
    override val dispatcher: CoroutineDispatcher,
) : LocalBillingManager {

    override val purchasesUpdatedFlow = MutableSharedFlow<List<PurchaseInfo>>()

    init {
        billingManager.holder = MultiTypeHolder(this)
        billingManager.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingManager.initLogging()
            }

            override fun onBillingServiceDisconnected() {
                billingManager.initLogging()
            }
        })
    }

    override suspend fun getPurchaseData(): PurchaseData? =
        billingManager.queryPurchase()?.let { PurchaseData(it.sku, it.orderId.orEmpty(), it.purchaseToken) }

    override suspend fun getProductIds(): List<ProductIdInfo> =
        productCatalog.getProducts().map { (it as SubscriptionItem).let { item -> ProductIdInfo(item.id, item.isTrial) } }

    override suspend fun getSubscriptions(): List<SubscriptionInfo> =
        billingManager.getProductDetails(false).map {
            val details = it.billingProductDetails
            SubscriptionInfo(it.productId, details.price, details.priceCurrencyCode, details.freeTrailPeriod, details.priceAmount)
        }

    /** With no current activity, or no details of the product from the store, no purchase flow starts. */
    override suspend fun fetchPage(purchaseId: String) {
        val activity = billingManager.activityProvider.activity ?: return
        billingManager.queryProductDetails(purchaseId) { details ->
            if (details != null) {
                val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .apply { if (offerToken != null) setOfferToken(offerToken) }
                    .build()
                billingManager.billingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build(),
                )
            }
        }
    }
}
