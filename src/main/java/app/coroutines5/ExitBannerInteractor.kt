/*
 * Decides, from the premium status, whether the banner flow should stop or continue, and starts a
 * product-details query for a purchase id.
 */
package app.coroutines5

import app.actions3.ScreenLambda
import app.billing.LocalBillingManager
import app.codec2.isEnabledAndNotLoading
import app.skinhelper3.BannerResult
import app.steps.PremiumInteractor

class ExitBannerInteractor(
    private val premiumInteractor: PremiumInteractor,
    private val localBillingManager: LocalBillingManager,
) : SuspendingLoader {

    override suspend fun load(): Any? {
        val status = premiumInteractor.getStatus() // PremiumStatus
        // This check runs before the enabled check, so a status that is still refreshing closes as
        // not synced even if premium is already on.
        if (status.isRefreshing) return ExitWithBannerResult(BannerResult.CLOSED_STATUS_NOT_SYNCED)
        if (status.isEnabledAndNotLoading()) return ExitWithBannerResult(BannerResult.CLOSED_BY_EXIST_PREMIUM)
        return ContinueResult
    }

    override suspend fun fetchPage(purchaseId: String) {
        localBillingManager.billingManager.run {
            // With no current activity there is nothing to query against, so the call does
            // nothing.
            activityProvider.get()?.let { activity ->
                queryProductDetails(purchaseId, ScreenLambda(this, purchaseId, activity))
            }
        }
    }

}
