/*
 * Holds a recommendation header, a match index and a list of items.
 * HairLabRecommendationResponseSerializer encodes and decodes it by hand.
 */
package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HairLabRecommendationResponseSerializer::class)
data class HairLabRecommendationResponse(
	@SerialName("header") val header: String,
	@SerialName("match_index") val matchIndex: Int,
	@SerialName("items") val items: List<ItemResponse>,
) {
	/**
	 * Both the descriptor and the coding paths of HairLabRecommendationResponseSerializer read
	 * slot 2, so the item list serializer must stay non-null at that index.
	 */
	companion object {
		// Element serializers by field index; only the item list needs one
		val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(ItemResponseSerializer))
	}
}
