/*
 * Reads and writes ProductImageWithThumbnail as two required string elements, image_url at index 0
 * and thumbnail_url at index 1. Both deserialize and serialize use the indices the descriptor
 * declares. Decoding accepts the keys in either order and keeps the last value of a repeated key.
 * The object is created only once both presence bits are set.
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
object ProductImageWithThumbnailSerializer : GeneratedSerializer<ProductImageWithThumbnail> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.ProductImageWithThumbnail") {
		element("image_url", String.serializer().descriptor, isOptional = false)
		element("thumbnail_url", String.serializer().descriptor, isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			String.serializer(),
			String.serializer()
	)

	override fun deserialize(decoder: Decoder): ProductImageWithThumbnail = decoder.beginStructure(descriptor).run {
		var done = false
		var imageUrl: String? = null
		// Bit 0x1 marks image_url and 0x2 marks thumbnail_url. For example, input with only
		// image_url leaves 1, and 1 and 3 is not 3, so the check throws.
		var seenFields = 0
		var thumbnailUrl: String? = null
		while (done.not()) {
			// The value -1 ends the loop. An index above 1 throws UnknownFieldException.
			val index = decodeElementIndex(descriptor)
			when (index) {
				-1 -> done = true
				0 -> {
					imageUrl = decodeStringElement(descriptor, 0)
					seenFields = seenFields or 0x00000001
				}
				1 -> {
					thumbnailUrl = decodeStringElement(descriptor, 1)
					seenFields = seenFields or 0x00000002
				}
				else -> throw UnknownFieldException(index)
			}
		}
		endStructure(descriptor)

		// Both fields are required
		if ((seenFields and 3) != 3) throwMissingFieldException(seenFields, 3, descriptor)

		ProductImageWithThumbnail(
				imageUrl = imageUrl!!,
				thumbnailUrl = thumbnailUrl!!
		)
	}

	/**
	 * Both URLs are written unconditionally and in descriptor order.
	 */
	override fun serialize(encoder: Encoder, value: ProductImageWithThumbnail) = encoder.beginStructure(descriptor).run {
		encodeStringElement(descriptor, 0, value.imageUrl)
		encodeStringElement(descriptor, 1, value.thumbnailUrl)
		endStructure(descriptor)
	}
}
