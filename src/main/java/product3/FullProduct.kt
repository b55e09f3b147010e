/*
 * Groups a product item with its scanned ingredients, brand stamps, grouped rewards and a favorite
 * flag.
 */
package product3

data class FullProduct(
    val productItem: ProductItem,
    val ingredients: ArrayList<ScannedContents>,
    val brandCertifications: List<BrandStamp>,
    val recommendations: List<GroupedReward>,
    val isFavorite: Boolean,
)
