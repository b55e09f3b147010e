/*
 * Models one sunscreen product read from JSON, with SerialName mapping the snake_case keys. The
 * nullable fields have no defaults, so their keys must still appear.
 */
package app.cosmetics.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSunscreenProductResponse(
	@SerialName("product_id") val productId: Int,
	@SerialName("name") val name: String,
	@SerialName("brand_name") val brandName: String,
	@SerialName("image") val image: String?,
	@SerialName("thumbnail") val thumbnail: String?,
	@SerialName("product_rating") val productRating: Int?,
	@SerialName("intermittent_rating") val intermittentRating: Int?,
)
