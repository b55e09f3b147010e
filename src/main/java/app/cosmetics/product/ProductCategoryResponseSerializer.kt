/*
 * Reads and writes ProductCategoryResponse with five elements in descriptor order. The first four
 * are required. parent is optional, and both its decoding and encoding treat a missing key as the
 * null default. Decoding records each key as a bit and checks only the low four bits. Encoding
 * skips parent when it is null, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * The ExperimentalSerializationApi opt-in covers shouldEncodeElementDefault, which serialize uses.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProductCategoryResponseSerializer : GeneratedSerializer<ProductCategoryResponse> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.ProductCategoryResponse") {
		element("category_id", String.serializer().descriptor, isOptional = false)
		element("name", String.serializer().descriptor, isOptional = false)
		element("has_children", Boolean.serializer().descriptor, isOptional = false)
		element("level", Int.serializer().descriptor, isOptional = false)
		// isOptional = true matches the null default in ProductCategoryResponse, so decoding
		// accepts input that has no parent key.
		element("parent", String.serializer().nullable.descriptor, isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			String.serializer(),
			String.serializer(),
			Boolean.serializer(),
			Int.serializer(),
			String.serializer().nullable
	)

	override fun deserialize(decoder: Decoder): ProductCategoryResponse = decoder.beginStructure(descriptor).run {
		var done = false
		var categoryId: String? = null
		// Bits 0x1 to 0x10 follow the five elements in descriptor order. The check masks with 15
		// and ignores 0x10. For example, 0xF passes, while 0x17 (level missing) fails because 0x17
		// and 15 is 7.
		var seenFields = 0
		var name: String? = null
		var hasChildren = false
		var level = 0
		// If the key is absent, this stays null, which gives the same value as the constructor
		// default.
		var parent: String? = null
		while (done.not()) {
			val index = decodeElementIndex(descriptor)
			when (index) {
				-1 -> done = true
				0 -> {
					categoryId = decodeStringElement(descriptor, 0)
					seenFields = seenFields or 0x00000001
				}
				1 -> {
					name = decodeStringElement(descriptor, 1)
					seenFields = seenFields or 0x00000002
				}
				2 -> {
					hasChildren = decodeBooleanElement(descriptor, 2)
					seenFields = seenFields or 0x00000004
				}
				3 -> {
					level = decodeIntElement(descriptor, 3)
					seenFields = seenFields or 0x00000008
				}
				4 -> {
					parent = decodeNullableSerializableElement(descriptor, 4, String.serializer(), parent)
					seenFields = seenFields or 0x00000010
				}
				else -> throw UnknownFieldException(index)
			}
		}
		endStructure(descriptor)

		// The first four fields are required, "parent" is optional
		if ((seenFields and 15) != 15) throwMissingFieldException(seenFields, 15, descriptor)

		ProductCategoryResponse(
				categoryId = categoryId!!,
				name = name!!,
				hasChildren = hasChildren,
				level = level,
				parent = parent
		)
	}

	override fun serialize(encoder: Encoder, value: ProductCategoryResponse) = encoder.beginStructure(descriptor).run {
		val localCategoryId = value.categoryId
		val localParent = value.parent
		encodeStringElement(descriptor, 0, localCategoryId)
		encodeStringElement(descriptor, 1, value.name)
		encodeBooleanElement(descriptor, 2, value.hasChildren)
		encodeIntElement(descriptor, 3, value.level)
		// parent is written when it is non-null, or when the format asks for defaults, as Json
		// does with encodeDefaults. Otherwise the key is left out, which the optional descriptor
		// entry permits.
		if (shouldEncodeElementDefault(descriptor, 4) || localParent != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), localParent)
		endStructure(descriptor)
	}
}
