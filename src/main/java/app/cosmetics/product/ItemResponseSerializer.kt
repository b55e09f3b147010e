/*
 * Reads and writes ItemResponse, the element type of the recommendation item list. The descriptor
 * declares marker and text as required elements 0 and 1. Both deserialize and serialize use those
 * indices. Decoding accepts either key order, and a repeated key keeps its last value. The result
 * is built only after both presence bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ItemResponseSerializer : GeneratedSerializer<ItemResponse> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.GetProductRenraTorResponse.HairLabRecommendationResponse.ItemResponse") {
		element("marker", Int.serializer().descriptor, isOptional = false)
		element("text", String.serializer().descriptor, isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			Int.serializer(),
			String.serializer()
	)

	override fun deserialize(decoder: Decoder): ItemResponse = decoder.beginStructure(descriptor).run {
		var done = false
		var marker = 0
		// Bit 0x1 marks marker and 0x2 marks text. For example, input with only text gives 2, and
		// 2 and 3 is 2, so the required-field check throws.
		var seenFields = 0
		var text: String? = null
		while (done.not()) {
			// The value -1 ends the loop. Any other index beyond 1 throws UnknownFieldException
			// instead of being skipped.
			val index = decodeElementIndex(descriptor)
			when (index) {
				-1 -> done = true
				0 -> {
					marker = decodeIntElement(descriptor, 0)
					seenFields = seenFields or 0x00000001
				}
				1 -> {
					text = decodeStringElement(descriptor, 1)
					seenFields = seenFields or 0x00000002
				}
				else -> throw UnknownFieldException(index)
			}
		}
		endStructure(descriptor)

		// Both fields are required
		if ((seenFields and 3) != 3) throwMissingFieldException(seenFields, 3, descriptor)

		ItemResponse(
				marker = marker,
				text = text!!
		)
	}

	/**
	 * Both elements are always written, because the descriptor marks neither as optional.
	 */
	override fun serialize(encoder: Encoder, value: ItemResponse) = encoder.beginStructure(descriptor).run {
		encodeIntElement(descriptor, 0, value.marker)
		encodeStringElement(descriptor, 1, value.text)
		endStructure(descriptor)
	}
}
