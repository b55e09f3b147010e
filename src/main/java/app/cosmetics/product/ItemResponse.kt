/*
 * A single recommendation item: an integer marker and its text. Both are required, and
 * ItemResponseSerializer codes them.
 */
package app.cosmetics.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ItemResponseSerializer::class)
data class ItemResponse(
	@SerialName("marker") val marker: Int,
	@SerialName("text") val text: String,
)
