/*
 * Holds a billing product's display text, its price both as text and as a numeric amount with
 * currency code, and its trial and subscription periods.
 */
package app.billing

import java.time.Period

data class BillingProductDetails(
    val title: String,
    val description: String,
    val freeTrailPeriod: Period,
    val price: String,
    val priceAmount: Double,
    val priceCurrencyCode: String,
    val subscriptionPeriod: Period
)
