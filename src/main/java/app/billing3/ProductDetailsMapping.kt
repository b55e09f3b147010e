package app.billing3

import app.billing.BillingProductDetails
import app.billing.ProductInfo
import com.android.billingclient.api.ProductDetails
import java.time.Period

/**
 * A subscription's store details as the app's ProductInfo: the free-trial period is the billing period of a
 * pricing phase priced at 0 micros (Period.ZERO without one), the price, its amount and currency and the
 * subscription period are the last (recurring) phase's of the first offer; the period texts are ISO 8601.
 */
fun ProductDetails.toProductInfo(): ProductInfo {
    val phases = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
    val trial = subscriptionOfferDetails.orEmpty()
        .flatMap { it.pricingPhases.pricingPhaseList }
        .firstOrNull { it.priceAmountMicros == 0L }
    val recurring = phases.lastOrNull()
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
