/*
 * Pair of optional URLs for a product's full image and its thumbnail.
 */
package product.ui

data class ProductImageUi(
    val imageUrl: String? = null,
    val thumbnailUrl: String? = null
)
