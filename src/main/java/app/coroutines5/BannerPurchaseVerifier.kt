/*
 * Lets a banner flow continue only when the stored purchase has a sku that belongs to a product
 * marked as trial. A missing purchase, a missing sku or any other sku ends the flow with
 * CLOSED_WITHOUT_PURCHASE.
 */
package app.coroutines5

import app.billing.LocalBillingManager
import app.skinhelper3.BannerResult

class BannerPurchaseVerifier(
    private val localBillingManager: LocalBillingManager,
) : SuspendingLoader {

    override suspend fun load(): Any? {
        val purchase = localBillingManager.getPurchaseData()
            ?: return ExitWithBannerResult(BannerResult.CLOSED_WITHOUT_PURCHASE)

        val sku = purchase.sku ?: return ExitWithBannerResult(BannerResult.CLOSED_WITHOUT_PURCHASE)
        val trialSkus = localBillingManager.getProductIds()
            .filter { it.isTrial }
            .map { it.sku }

        // The sku is compared against the trial skus from the product list the billing manager
        // returns.
        return if (sku in trialSkus) ContinueResult else ExitWithBannerResult(BannerResult.CLOSED_WITHOUT_PURCHASE)
    }

    override suspend fun fetchPage(purchaseId: String) {
        localBillingManager.fetchPage(purchaseId)
    }

}
