/*
 * Converts GetCommunityTopicsResponse to and from a structured format as five required elements,
 * topic_id, name, thumbnail, updated_at and open_at, at indices 0 to 4. Decoding reads keys in any
 * order and keeps each in a local slot. It marks bit n of a mask for index n and builds the object
 * only when the mask reaches 0x1f. Both timestamps use OffsetDateTimeSerializer in each direction,
 * and encoding writes all five fields in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial2

import app.review4.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [GetCommunityTopicsResponse].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object GetCommunityTopicsResponseSerializer : GeneratedSerializer<GetCommunityTopicsResponse> {
    /**
     * The order of the element calls fixes indices 0 to 4, which deserialize, serialize and
     * childSerializers use, so all of them must change together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.community.topic.GetCommunityTopicsResponse",
    ) {
        element<Int>("topic_id", annotations = listOf())
        element<String>("name", annotations = listOf())
        element<String>("thumbnail", annotations = listOf())
        element(
            elementName = "updated_at",
            descriptor = OffsetDateTimeSerializer.descriptor,
            annotations = listOf(),
            isOptional = false,
        )
        element(
            elementName = "open_at",
            descriptor = OffsetDateTimeSerializer.descriptor,
            annotations = listOf(),
            isOptional = false,
        )
    }

    override fun deserialize(decoder: Decoder): GetCommunityTopicsResponse {
        val localDescriptor = descriptor

        with(decoder.beginStructure(localDescriptor)) {
            var isAllRead = false
            // A plain Int with 0 as a placeholder. The mask, not this value, decides whether
            // topic_id was present, so a real id of 0 is still accepted.
            var fld0 = 0
            var fld1: String? = null
            var fld2: String? = null
            var fld3: OffsetDateTime? = null
            var fld4: OffsetDateTime? = null
            // Bits 1, 2, 4, 8 and 0x10 stand for indices 0 to 4, so reading all five gives 0x1f,
            // which is 31.
            var bitMask = 0

            while (!isAllRead) {
                // DECODE_DONE ends the loop, and any other index outside 0 to 4 that the decoder
                // reports raises UnknownFieldException.
                when (val index = decodeElementIndex(localDescriptor)) {
                    0 -> {
                        fld0 = decodeIntElement(localDescriptor, 0)
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        fld1 = decodeStringElement(localDescriptor, 1)
                        bitMask = bitMask or 2
                    }

                    2 -> {
                        fld2 = decodeStringElement(localDescriptor, 2)
                        bitMask = bitMask or 4
                    }

                    // Both timestamps are delegated to OffsetDateTimeSerializer, the same
                    // serializer that serialize uses, which keeps decoding and encoding on one
                    // codec.
                    3 -> {
                        fld3 = decodeSerializableElement(
                            localDescriptor,
                            3,
                            OffsetDateTimeSerializer,
                            fld3,
                        )
                        bitMask = bitMask or 8
                    }

                    4 -> {
                        fld4 = decodeSerializableElement(
                            localDescriptor,
                            4,
                            OffsetDateTimeSerializer,
                            fld4,
                        )
                        bitMask = bitMask or 0x10
                    }

                    DECODE_DONE -> isAllRead = true
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(localDescriptor)
            // All five fields are required
            if ((bitMask and 0x1f) != 0x1f) {
                // For example, input lacking thumbnail leaves the mask at 0x1b; 0x1b and 0x1f is
                // 0x1b, so this throws and names thumbnail from the descriptor.
                throwMissingFieldException(bitMask, 0x1f, localDescriptor)
            }
            // The !! casts cannot fail here because each slot is set alongside its bit, and the
            // check above required all five bits.
            return GetCommunityTopicsResponse(
                fld0,
                fld1!!,
                fld2!!,
                fld3!!,
                fld4!!,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: GetCommunityTopicsResponse) {
        val localDescriptor = descriptor
        // All five fields are written in index order between beginStructure and endStructure.
        with(encoder.beginStructure(localDescriptor)) {
            encodeIntElement(localDescriptor, 0, value.topicId)
            encodeStringElement(localDescriptor, 1, value.name)
            encodeStringElement(localDescriptor, 2, value.thumbnail)
            encodeSerializableElement(
                localDescriptor,
                3,
                OffsetDateTimeSerializer,
                value.updatedAt,
            )
            encodeSerializableElement(localDescriptor, 4, OffsetDateTimeSerializer, value.openAt)
            endStructure(localDescriptor)
        }
    }

    /**
     * Lists the element serializers in the same 0 to 4 order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        OffsetDateTimeSerializer,
        OffsetDateTimeSerializer,
    )
}
