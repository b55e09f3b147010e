package product.recommendation

import product.ui.LoadedProductDetailsUi

/**
 * A recommended product as the product page and the recommendations list show it: its card and whether it is
 * among the user's favourites. The click and favourite actions carry [productId].
 */
data class ProductRecommendationUi(
    @JvmField val productId: String,
    val productItemUi: LoadedProductDetailsUi,
    val isFavorite: Boolean,
)
