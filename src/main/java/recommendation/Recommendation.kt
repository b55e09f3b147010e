package recommendation

import product3.Approved
import product3.ItemStatus
import product3.ProductId
import product3.ProductImage

/** A recommended product. */
data class Recommendation(
    val productId: ProductId,
    val parentProductId: ProductId,
    val name: String,
    val brandName: String,
    val image: ProductImage,
    val isNotCosmetics: Boolean,
    val productRating: ItemStatus,
    val status: Approved,
    val isFavorite: Boolean,
)
