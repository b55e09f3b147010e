/*
 * Reads and writes ProductIngredientsResponse as four elements: ingredient_id, name, score and
 * index. All four are required, and only score may hold null. The descriptor, childSerializers and
 * both coding methods share that index order. Decoding marks each key with a bit and builds the
 * object only when all four bits are set.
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
object ProductIngredientsResponseSerializer : GeneratedSerializer<ProductIngredientsResponse> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.ProductIngredientsResponse") {
		element("ingredient_id", Int.serializer().descriptor, isOptional = false)
		element("name", String.serializer().descriptor, isOptional = false)
		// score is nullable but still required. Its key must appear, even when the value is null.
		element("score", Int.serializer().nullable.descriptor, isOptional = false)
		element("index", Int.serializer().descriptor, isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			Int.serializer(),
			String.serializer(),
			Int.serializer().nullable,
			Int.serializer()
	)

	override fun deserialize(decoder: Decoder): ProductIngredientsResponse = decoder.beginStructure(descriptor).run {
		var done = false
		var ingredientId = 0
		// Bits 0x1 to 0x8 follow the descriptor order. For example, input missing score gives 0xB,
		// so the 0xF check fails even though null would have been accepted.
		var seenFields = 0
		var name: String? = null
		var score: Int? = null
		// Named indexValue because index already holds the element position returned by
		// decodeElementIndex.
		var indexValue = 0
		while (done.not()) {
			val index = decodeElementIndex(descriptor)
			when (index) {
				-1 -> done = true
				0 -> {
					ingredientId = decodeIntElement(descriptor, 0)
					seenFields = seenFields or 0x00000001
				}
				1 -> {
					name = decodeStringElement(descriptor, 1)
					seenFields = seenFields or 0x00000002
				}
				2 -> {
					score = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), score)
					seenFields = seenFields or 0x00000004
				}
				3 -> {
					indexValue = decodeIntElement(descriptor, 3)
					seenFields = seenFields or 0x00000008
				}
				else -> throw UnknownFieldException(index)
			}
		}
		endStructure(descriptor)
		if ((seenFields and 0x0000000F) != 0x0000000F) throwMissingFieldException(seenFields, 0x0000000F, descriptor)

		ProductIngredientsResponse(
				ingredientId = ingredientId,
				name = name!!,
				score = score,
				index = indexValue
		)
	}

	override fun serialize(encoder: Encoder, value: ProductIngredientsResponse) = encoder.beginStructure(descriptor).run {
		encodeIntElement(descriptor, 0, value.ingredientId)
		encodeStringElement(descriptor, 1, value.name)
		// A null score is passed to the encoder rather than skipped, which matches its
		// non-optional descriptor entry.
		encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.score)
		encodeIntElement(descriptor, 3, value.index)
		endStructure(descriptor)
	}
}
