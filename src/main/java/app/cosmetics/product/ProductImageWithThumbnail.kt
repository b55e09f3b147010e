/*
 * Pairs a product image URL with its thumbnail URL. Both keys are required, and
 * ProductImageWithThumbnailSerializer handles them.
 */
package app.cosmetics.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProductImageWithThumbnailSerializer::class)
data class ProductImageWithThumbnail(
	@SerialName("image_url") val imageUrl: String,
	@SerialName("thumbnail_url") val thumbnailUrl: String,
)
