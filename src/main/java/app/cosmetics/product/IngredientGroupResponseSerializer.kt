/*
 * Reads and writes IngredientGroupResponse. It keeps four elements in the same index order across
 * the descriptor, childSerializers, deserialize and serialize. The ingredient list serializer
 * comes from IngredientGroupResponse.childSerializers slot 3. Decoding collects fields in any
 * order, sets one bit per key seen, and rejects input unless all four bits are set. The two
 * nullable fields are still required keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object IngredientGroupResponseSerializer : GeneratedSerializer<IngredientGroupResponse> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.GetProductRenraTorResponse.IngredientGroupResponse") {
		element("name", String.serializer().descriptor, isOptional = false)
		// effect and match_index are nullable but not optional. The key must be present, although
		// its value may be null.
		element("effect", String.serializer().nullable.descriptor, isOptional = false)
		element("match_index", Int.serializer().nullable.descriptor, isOptional = false)
		// The descriptor comes from slot 3 of IngredientGroupResponse.childSerializers. That slot
		// must be non-null, or the !! fails when this object initializes.
		element("ingredients", IngredientGroupResponse.childSerializers[3]!!.descriptor, isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			String.serializer(),
			String.serializer().nullable,
			Int.serializer().nullable,
			IngredientGroupResponse.childSerializers[3]!!
	)

	override fun deserialize(decoder: Decoder): IngredientGroupResponse = decoder.beginStructure(descriptor).run {
		val childSerializersLocal = IngredientGroupResponse.childSerializers
		var done = false
		var name: String? = null
		// Bits 0x1 to 0x8 track name, effect, match_index and ingredients. For example, input with
		// name, effect and ingredients gives 0xB, which fails the 0xF check.
		var seenFields = 0
		var effect: String? = null
		var matchIndex: Int? = null
		var ingredients: List<ProductIngredientsResponse>? = null
		while (done.not()) {
			val index = decodeElementIndex(descriptor)
			when (index) {
				-1 -> done = true
				0 -> {
					name = decodeStringElement(descriptor, 0)
					seenFields = seenFields or 0x00000001
				}
				1 -> {
					// A decoded null is a valid result here. That is why the bit, not the
					// variable, records that the key was present.
					effect = decodeNullableSerializableElement(descriptor, 1, String.serializer(), effect)
					seenFields = seenFields or 0x00000002
				}
				2 -> {
					matchIndex = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), matchIndex)
					seenFields = seenFields or 0x00000004
				}
				3 -> {
					ingredients = decodeSerializableElement(descriptor, 3, childSerializersLocal[3] as KSerializer<List<ProductIngredientsResponse>>, ingredients)
					seenFields = seenFields or 0x00000008
				}
				else -> throw UnknownFieldException(index)
			}
		}
		endStructure(descriptor)
		if ((seenFields and 0x0000000f) != 0x0000000f) {
			throwMissingFieldException(seenFields, 0x0000000f, descriptor)
		}

		IngredientGroupResponse(
				name = name!!,
				effect = effect,
				matchIndex = matchIndex,
				ingredients = ingredients!!
		)
	}

	override fun serialize(encoder: Encoder, value: IngredientGroupResponse) = encoder.beginStructure(descriptor).run {
		val childSerializersLocal = IngredientGroupResponse.childSerializers
		encodeStringElement(descriptor, 0, value.name)
		// Null effect and match_index values are handed to the encoder instead of being skipped.
		// This matches their non-optional descriptor entries.
		encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.effect)
		encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.matchIndex)
		encodeSerializableElement(descriptor, 3, childSerializersLocal[3] as KSerializer<List<ProductIngredientsResponse>>, value.ingredients)
		endStructure(descriptor)
	}
}
