/*
 * Bundles a subscription sku with its price string, currency, numeric priceAmount and free-trial
 * Period.
 */
package app.premium2

import java.time.Period

data class SubscriptionInfo(
    val sku: String,
    val price: String,
    val currency: String,
    val freeTrialPeriod: Period,
    val priceAmount: Double,
)
