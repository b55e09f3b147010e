package product.recommendation

import product.card.ProductCardUi

/** A recommended product's card on the product page and in the all-recommendations list, with its favourite flag. */
data class ProductRecommendationUi(
    @JvmField val productId: String,
    val productCardUi: ProductCardUi,
    val isFavorite: Boolean,
)
