/*
 * Builds a Play Billing ProductDetails from hand-written JSON through its non-public String
 * constructor, then checks what toProductInfo() takes as the trial, price and period.
 */
package app.billing3

import android.app.Application
import app.screen4.AppLoaderRunner
import com.android.billingclient.api.ProductDetails
import java.time.Period
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Billing: a subscription's price is its first offer's first paid phase, its trial that offer's free phase. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ProductDetailsMappingTest {
    /**
     * Phases differ only in micros, formatted price and ISO-8601 billing period.
     */
    private fun phase(micros: Long, price: String, period: String) =
        """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"$period","recurrenceMode":2,"billingCycleCount":1}"""

    @Test
    fun firstOfferFirstPaidPhaseGivesThePrice() {
        val json = """{"productId":"premium","type":"subs","title":"Premium","name":"Premium","description":"d","subscriptionOfferDetails":[
            {"offerIdToken":"a","basePlanId":"p","offerTags":[],"pricingPhases":[${phase(0, "Free", "P1W")},${phase(990_000, "$0.99", "P1M")},${phase(29_990_000, "$29.99", "P1Y")}]},
            {"offerIdToken":"b","basePlanId":"p","offerTags":[],"pricingPhases":[${phase(0, "Free", "P3D")}]}]}"""
        // The String constructor is not public, so reflection opens it with isAccessible.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        val info = details.toProductInfo().billingProductDetails
        // The trial is the first offer's free P1W, not the second offer's free P3D.
        assertEquals(Period.ofWeeks(1), info.freeTrailPeriod)
        assertEquals("$0.99", info.price)
        // 990_000 micros ÷ 1_000_000 = 0.99; the later yearly phase of 29_990_000 is not used.
        assertEquals(0.99, info.priceAmount, 1e-9)
        // P1M from the same first paid phase gives the subscription period.
        assertEquals(Period.ofMonths(1), info.subscriptionPeriod)
    }
}
