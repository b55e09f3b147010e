/*
 * Reads and writes HairLabRecommendationResponse for any kotlinx.serialization format. The
 * descriptor fixes three required elements. Both deserialize and serialize address those elements
 * by the same indices, and they take the list serializer from the data class's companion array.
 * Reading accepts keys in any order and records each one as a bit. The object is built only when
 * all three bits are set. The file-level Suppress lets the code reach library-internal helpers
 * such as throwMissingFieldException.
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
object HairLabRecommendationResponseSerializer : GeneratedSerializer<HairLabRecommendationResponse> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.GetProductRenraTorResponse.HairLabRecommendationResponse") {
		element("header", String.serializer().descriptor, isOptional = false)
		element("match_index", Int.serializer().descriptor, isOptional = false)
		element("items", HairLabRecommendationResponse.childSerializers[2]!!.descriptor, isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			String.serializer(),
			Int.serializer(),
			HairLabRecommendationResponse.childSerializers[2]!!
	)

	override fun deserialize(decoder: Decoder): HairLabRecommendationResponse = decoder.beginStructure(descriptor).run {
		val childSerializersLocal = HairLabRecommendationResponse.childSerializers
		var done = false
		var header: String? = null
		// Bits 0x1, 0x2 and 0x4 mark header, match_index and items. For example, input without
		// match_index leaves 5, which fails the check against 7.
		var seenFields = 0
		// The 0 is only a placeholder. The mask check ensures a decoded value replaced it before
		// the object is built.
		var matchIndex = 0
		var items: List<ItemResponse>? = null
		while (done.not()) {
			// Returns -1 once the structure has no more elements. Any index outside 0..2 throws
			// UnknownFieldException.
			val index = decodeElementIndex(descriptor)
			when (index) {
				-1 -> done = true
				0 -> {
					header = decodeStringElement(descriptor, 0)
					seenFields = seenFields or 0x00000001
				}
				1 -> {
					matchIndex = decodeIntElement(descriptor, 1)
					seenFields = seenFields or 0x00000002
				}
				2 -> {
					items = decodeSerializableElement(descriptor, 2, childSerializersLocal[2] as KSerializer<List<ItemResponse>>, items)
					seenFields = seenFields or 0x00000004
				}
				else -> throw UnknownFieldException(index)
			}
		}
		endStructure(descriptor)

		// All three fields are required
		if ((seenFields and 7) != 7) throwMissingFieldException(seenFields, 7, descriptor)

		HairLabRecommendationResponse(
				header = header!!,
				matchIndex = matchIndex,
				items = items!!
		)
	}

	override fun serialize(encoder: Encoder, value: HairLabRecommendationResponse) = encoder.beginStructure(descriptor).run {
		val childSerializersLocal = HairLabRecommendationResponse.childSerializers
		// All three elements are written unconditionally and in descriptor order, because none of
		// them is optional.
		encodeStringElement(descriptor, 0, value.header)
		encodeIntElement(descriptor, 1, value.matchIndex)
		encodeSerializableElement(descriptor, 2, childSerializersLocal[2] as KSerializer<List<ItemResponse>>, value.items)
		endStructure(descriptor)
	}
}
