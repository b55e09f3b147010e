package app.pricing

import app.serialization4.Named
import app.serialization4.Option
import app.serialization4.OptionWithTrial
import app.billing.LocalBillingManager
import app.text.findFirstValue
import kotlin.math.roundToInt

class ProductPriceMapper(private val localBillingManager: LocalBillingManager) {

    /**
     * Fills in store prices for the given products.
     *
     * The subscriptions are fetched once from the billing manager and matched to the products.
     * Plain options also get a rated price (the price divided by 52); options with a trial get
     * the trial eligibility and the free trial length in days. Products without a matching
     * subscription are returned unchanged.
     *
     * @param products A list of product objects to fill in prices for.
     * @return A new list of product objects with the store prices.
     */
    suspend fun calculateDiscountedPrices(products: List<Named>): List<Named> {
        // Fetched once, so the billing manager is not called again for each product.
        val subscriptionInfos = localBillingManager.getSubscriptions()

        return products.map { product ->
            val subscriptionInfo = subscriptionInfos.find { it.sku == product.name() }
            // A product whose name matches no sku is returned unchanged.
            if (subscriptionInfo != null) {
                val priceMap = subscriptionInfo.price
                when (product) {
                    is Option -> {
                        // This stays in effect only when the space-grouped pattern matches first.
                        // Every later match overwrites it.
                        var format: PriceFormat = PriceFormat.SPACE_THOUSANDS
                        // Patterns are tried from most to least specific. This keeps a grouped
                        // price from being taken by the plain-decimal pattern. For "1,299.99" the
                        // space pattern fails and the comma pattern sets COMMA_THOUSANDS.
                        val priceMatch = priceMap.findFirstValue("[0-9]{1,3}([ \u00a0][0-9]{3})+[.,][0-9]+".toRegex())
                            ?: priceMap.findFirstValue("[0-9]{1,3}(,[0-9]{3})+\\.[0-9]+".toRegex())
                                ?.also { format = PriceFormat.COMMA_THOUSANDS }
                            ?: priceMap.findFirstValue("[0-9]{1,3}(.[0-9]{3})+\\,[0-9]+".toRegex())
                                ?.also { format = PriceFormat.DOT_THOUSANDS }
                            ?: priceMap.findFirstValue("(?<![0-9])[0-9]{1,3}(,[0-9]{3})+(?![.,0-9])".toRegex())
                                ?.also { format = PriceFormat.COMMA_THOUSANDS }
                            ?: priceMap.findFirstValue("(?<![0-9])[0-9]{1,3}(\\.[0-9]{3})+(?![.,0-9])".toRegex())
                                ?.also { format = PriceFormat.DOT_THOUSANDS }
                            ?: priceMap.findFirstValue("[0-9]{1,13}([.,][0-9]+)".toRegex())
                                ?.also { format = PriceFormat.COMMA_DECIMAL }
                        // The price is divided by 52 and rounded to cents: 1299.99 / 52 × 100 =
                        // 2499.98, which rounds to 2500 and gives 25.0. Only the matched number in
                        // priceMap is replaced, so any other text around it is kept. The result is
                        // null if nothing matches or parsing fails.
                        val ratedPrice = priceMatch?.let {
                            format.parseNumber(it)
                                ?.let { number -> number / 52 * 100 }
                                ?.roundToInt()
                                ?.div(100.0)
                                ?.let { pricing -> priceMap.replace(it, format.formatValue(it, pricing)) }
                        }
                        Option(
                            product.productId,
                            product.duration,
                            product.durationType,
                            priceMap,
                            ratedPrice,
                            product.durationRate
                        )
                    }
                    is OptionWithTrial -> {
                        // Eligibility comes from the billing client for each trial product, not
                        // from subscriptionInfo.
                        val trialEligible = localBillingManager.getProductIds().any { it.sku == product.name() && it.isTrial }
                        val trialDuration = subscriptionInfo.freeTrialPeriod.days
                        // ratedPrice is copied from the input, because only plain options get a
                        // computed one.
                        OptionWithTrial(
                            product.productId,
                            product.duration,
                            product.durationType,
                            priceMap,
                            product.ratedPrice,
                            product.durationRate,
                            trialEligible,
                            trialDuration,
                            product.trialDurationType
                        )
                    }
                    else -> {
                        // Any other Named subtype that has a matching subscription throws here.
                        throw NoWhenBranchMatchedException()
                    }
                }
            } else {
                product
            }
        }
    }
}
