package app.billing3

import app.billing.BillingProductDetails
import app.billing.ProductInfo
import com.android.billingclient.api.ProductDetails
import java.time.Period

/**
 * A subscription's store details as the app's ProductInfo, as the first commit's AppHelpers.toProductInfo maps them:
 * in the first offer, the free-trial period is the billing period of the phase priced at 0 micros (Period.ZERO
 * without one), the price, its amount and currency and the subscription period are the first paid phase's (the
 * first phase without one); the period texts are ISO 8601.
 */
fun ProductDetails.toProductInfo(): ProductInfo {
    val phases = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
    val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
    val recurring = phases.firstOrNull { it.priceAmountMicros != 0L } ?: phases.firstOrNull()
    return ProductInfo(
        productId = productId,
        type = productType,
        billingProductDetails = BillingProductDetails(
            title = title,
            description = description,
            freeTrailPeriod = trial?.let { Period.parse(it.billingPeriod) } ?: Period.ZERO,
            price = recurring?.formattedPrice.orEmpty(),
            priceAmount = (recurring?.priceAmountMicros ?: 0L) / 1_000_000.0,
            priceCurrencyCode = recurring?.priceCurrencyCode.orEmpty(),
            subscriptionPeriod = recurring?.let { Period.parse(it.billingPeriod) } ?: Period.ZERO,
        ),
    )
}
