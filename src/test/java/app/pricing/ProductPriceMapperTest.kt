package app.pricing

import app.billing.LocalBillingManager
import app.premium2.ProductIdInfo
import app.premium2.SubscriptionInfo
import app.serialization4.Option
import app.serialization4.OptionWithTrial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.time.Period

/** Buy subscription: the banner's plans get the store's prices, a weekly price and the trial offer. */
class ProductPriceMapperTest {
    /** The store's side: these subscriptions on sale, only week_trial starting with a trial. */
    private class Store(vararg prices: Pair<String, String>) : LocalBillingManager {
        val subscriptions = prices.map { SubscriptionInfo(it.first, it.second, "EUR", Period.ofDays(7), 0.0) }
        override val scope = CoroutineScope(Dispatchers.Unconfined)
        override val dispatcher = Dispatchers.Unconfined
        override val purchasesUpdatedFlow = emptyFlow<List<app.billing.PurchaseInfo>>()
        override suspend fun getPurchaseData() = null
        override suspend fun getProductIds() = listOf(ProductIdInfo("week_trial", true), ProductIdInfo("month_trial", false))
        override suspend fun getSubscriptions() = subscriptions
        override suspend fun fetchPage(purchaseId: String) = Unit
    }

    private fun option(id: String) = Option(id, 1, "YEAR", null, null, null)

    /** The yearly price over 52 weeks, written in the store price's own grouping and decimal marks; unknown plans stay. */
    @Test
    fun plansGetTheWeeklyPriceInTheStoresNumberFormat() = runBlocking {
        val store = Store("comma" to "$1,299.99", "dot" to "1.299,99 €", "space" to "3 251,25 ₽", "plain" to "$9.99")
        val unknown = option("unknown")
        val mapped = ProductPriceMapper(store).calculateDiscountedPrices(listOf("comma", "dot", "space", "plain").map(::option) + unknown)
        assertEquals(listOf("$1,299.99", "1.299,99 €", "3 251,25 ₽", "$9.99"), mapped.take(4).map { (it as Option).price })
        assertEquals(listOf("$25.00", "25,00 €", "62,52 ₽", "$0.19"), mapped.take(4).map { (it as Option).ratedPrice })
        assertSame(unknown, mapped[4])
        // A whole price grouped by commas is read as thousands, not as a decimal.
        val whole = ProductPriceMapper(Store("whole" to "¥1,300")).calculateDiscountedPrices(listOf(option("whole")))
        assertEquals("¥25.00", (whole.single() as Option).ratedPrice)
    }

    /** A trial plan gets the trial's days and is offered only where the store marks it a trial; its rated price stays. */
    @Test
    fun trialPlansTakeTheOfferFromTheStore() = runBlocking {
        fun trial(id: String) = OptionWithTrial(id, 1, "WEEK", null, "given", null, false, null, "DAY")
        val mapped = ProductPriceMapper(Store("week_trial" to "$4.99", "month_trial" to "$9.99"))
            .calculateDiscountedPrices(listOf(trial("week_trial"), trial("month_trial"))).map { it as OptionWithTrial }
        assertEquals(listOf(true, false), mapped.map { it.trialAvailable })
        assertEquals(listOf(7, 7), mapped.map { it.trialDuration })
        assertEquals(listOf("$4.99", "$9.99"), mapped.map { it.price })
        assertEquals(listOf("given", "given"), mapped.map { it.ratedPrice })
    }
}
