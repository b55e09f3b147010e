package app.banner.price

import app.pricing.ProductPriceMapper
import app.serialization4.InjectData
import app.serialization4.Named

/**
 * The options the banner page offers (from the inject data it hands over) and their store prices
 * (ProductPriceMapper); none until the page has sent its data.
 */
class UpdatePriceManager(
    private val injectDataMapper: InjectDataMapper,
    private val productPriceMapper: ProductPriceMapper,
) {
    @Volatile
    private var injectData = InjectData(emptyList())

    fun update(data: String) {
        injectData = injectDataMapper.parse(data)
    }

    suspend fun getPrices(): List<Named> = productPriceMapper.calculateDiscountedPrices(injectData.inapps)
}
