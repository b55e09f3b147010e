package app.billing

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.android.billingclient.api.Purchase
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The billing manager as the app's graph builds it (id 3: LocalBillingManagerImpl over app/billing3's BillingManager on
 * the Play Billing client): with no store the user has no purchase and no prices, and purchases the store reports
 * that are pending or unsigned never reach the purchase updates.
 */
@RunWith(AppLoaderRunner::class)
class LocalBillingManagerTest {
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val billing = (context.generatedComponent() as AppComponent).googleBillingServiceProvider.get() as LocalBillingManagerImpl

    @Test
    fun withNoStoreThereIsNoPurchaseAndNoPrice() = runBlocking {
        assertNull(billing.getPurchaseData())
        assertEquals(emptyList<Any>(), billing.getSubscriptions())
        billing.billingManager.restorePurchases()
    }

    private fun purchase(state: Int, signature: String) = Purchase(
        """{"orderId":"GPA.1","productId":"onskin.android.sub.1w_5","purchaseToken":"token-1","purchaseState":$state,"acknowledged":false}""",
        signature,
    )

    @Test
    fun pendingAndUnsignedPurchasesAreNotHandedOn() = runBlocking {
        val updates = async { withTimeoutOrNull(500) { billing.purchasesUpdatedFlow.first() } }
        yield()
        // State 4 is the store's pending purchase; state 0 a purchased one, here without a signature.
        billing.billingManager.verifyPurchases(listOf(purchase(4, "c2ln"), purchase(0, "")), false)
        assertNull(updates.await())
    }
}
