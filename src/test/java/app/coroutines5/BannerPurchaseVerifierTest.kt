/*
 * Checks BannerPurchaseVerifier.load, which reads the billing manager's current purchase and turns
 * it into a banner outcome. A purchase of pro_week_trial yields the ContinueResult object; a
 * pro_year purchase or no purchase at all yields ExitWithBannerResult with
 * CLOSED_WITHOUT_PURCHASE.
 */
package app.coroutines5

import app.billing.LocalBillingManager
import app.premium2.ProductIdInfo
import app.premium2.PurchaseData
import app.skinhelper3.BannerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Leaving a paywall banner; only a trial purchase goes on, anything else exits as closed without purchase. */
class BannerPurchaseVerifierTest {
    /** The store's side as the test sets it: no purchase unless [purchase] is given. */
    private class Billing(val purchase: PurchaseData?) : LocalBillingManager {
        override val scope = CoroutineScope(Dispatchers.Unconfined)
        override val dispatcher = Dispatchers.Unconfined
        override val purchasesUpdatedFlow = emptyFlow<List<app.billing.PurchaseInfo>>()
        override suspend fun getPurchaseData() = purchase
        /**
         * The flag is true only for pro_week_trial, the one id whose purchase the test expects to
         * continue.
         */
        override suspend fun getProductIds() = listOf(ProductIdInfo("pro_week_trial", true), ProductIdInfo("pro_year", false))
        override suspend fun getSubscriptions() = emptyList<app.premium2.SubscriptionInfo>()
        override suspend fun fetchPage(purchaseId: String) = Unit
    }

    /**
     * Each call builds a fresh Billing, so the three cases share no state, and the Unconfined
     * dispatchers keep all work on the blocking test thread.
     */
    private fun load(purchase: PurchaseData?) = runBlocking { BannerPurchaseVerifier(Billing(purchase)).load() }

    @Test
    fun onlyATrialPurchaseContinues() {
        // assertSame because ContinueResult is a single object, while the exit result is compared
        // by equals.
        assertSame(ContinueResult, load(PurchaseData("pro_week_trial", "GPA.1", "token")))
        val closed = ExitWithBannerResult(BannerResult.CLOSED_WITHOUT_PURCHASE)
        assertEquals(closed, load(PurchaseData("pro_year", "GPA.2", "token")))
        assertEquals(closed, load(null))
    }
}
