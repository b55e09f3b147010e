/*
 * Holds one popular product's id, name, brand, image links and two ratings, read and written
 * through PopularProductSerializer.
 */
package app.cosmetics.product

import kotlinx.serialization.Serializable

@Serializable(with = PopularProductSerializer::class)
data class GetPopularProductResponse(
    val productId: Int,
    val name: String,
    val brandName: String,
    val image: String?,
    val thumbnail: String?,
    val productRating: Int?,
    val intermittentRating: Int?
) {
    companion object
}
