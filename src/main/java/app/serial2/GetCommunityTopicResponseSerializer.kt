/*
 * Converts GetCommunityTopicResponse to and from a structured format as eight required elements,
 * indexed 0 to 7 in constructor order. Decoding loops over whatever keys the input holds and
 * stores each in a local slot. It sets bit n of a mask for index n and builds the object only when
 * all eight bits are set. The nested questions element goes to
 * GetCommunityQuestionsPagingResponseSerializer, which runs its own required-field check, and both
 * timestamps go through OffsetDateTimeSerializer. Encoding writes every field in the same index
 * order.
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
 * Serializer for [GetCommunityTopicResponse].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object GetCommunityTopicResponseSerializer : GeneratedSerializer<GetCommunityTopicResponse> {
    /**
     * The order of these element calls sets indices 0 to 7, which the when branches, the encode
     * calls and childSerializers all assume. Inserting an element means shifting every later index
     * and mask bit to match.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.community.topic.GetCommunityTopicResponse",
    ) {
        // Primitive elements take their descriptors from the reified type and default to required,
        // like the explicit elements below.
        element<Int>("topic_id", annotations = listOf())
        element<String>("name", annotations = listOf())
        element<String>("image", annotations = listOf())
        element<String>("thumbnail", annotations = listOf())
        element<String>("description", annotations = listOf())
        // Reuses the nested serializer's descriptor, so the schema for questions matches how index
        // 5 is decoded.
        element(
            elementName = "questions",
            descriptor = GetCommunityQuestionsPagingResponseSerializer.descriptor,
            annotations = listOf(),
            isOptional = false,
        )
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

    override fun deserialize(decoder: Decoder): GetCommunityTopicResponse {
        val localDescriptor = descriptor

        with(decoder.beginStructure(localDescriptor)) {
            var isAllRead = false
            // Held as a plain Int that starts at 0, so only bit 0 of the mask, not a null check,
            // shows whether topic_id was present.
            var fld0 = 0
            var fld1: String? = null
            var fld2: String? = null
            var fld3: String? = null
            var fld4: String? = null
            var fld5: GetCommunityQuestionsPagingResponse? = null
            var fld6: OffsetDateTime? = null
            var fld7: OffsetDateTime? = null
            // Bit n stands for index n: 1, 2, 4, 8, 0x10, 0x20, 0x40 and 0x80 for indices 0 to 7,
            // which gives 0xff when every element has been read.
            var bitMask = 0

            while (!isAllRead) {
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

                    3 -> {
                        fld3 = decodeStringElement(localDescriptor, 3)
                        bitMask = bitMask or 8
                    }

                    4 -> {
                        fld4 = decodeStringElement(localDescriptor, 4)
                        bitMask = bitMask or 0x10
                    }

                    // If the nested questions object lacks pages_info or data, its own serializer
                    // throws from inside this call, before this loop ends.
                    5 -> {
                        fld5 = decodeSerializableElement(
                            localDescriptor,
                            5,
                            GetCommunityQuestionsPagingResponseSerializer,
                            fld5,
                        )
                        bitMask = bitMask or 0x20
                    }

                    6 -> {
                        fld6 = decodeSerializableElement(
                            localDescriptor,
                            6,
                            OffsetDateTimeSerializer,
                            fld6,
                        )
                        bitMask = bitMask or 0x40
                    }

                    7 -> {
                        fld7 = decodeSerializableElement(
                            localDescriptor,
                            7,
                            OffsetDateTimeSerializer,
                            fld7,
                        )
                        bitMask = bitMask or 0x80
                    }

                    DECODE_DONE -> isAllRead = true
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the check, so a missing field is reported only after
            // all input elements have been consumed.
            endStructure(localDescriptor)
            // All eight fields are required
            if ((bitMask and 0xff) != 0xff) {
                // For example, input without open_at leaves the mask at 0x7f; 0x7f and 0xff is
                // 0x7f, not 0xff, so this throws and names the absent element from the descriptor.
                throwMissingFieldException(bitMask, 0xff, localDescriptor)
            }
            // Each !! holds because every slot is assigned in the branch that sets its bit, and
            // the check above required all eight bits.
            return GetCommunityTopicResponse(
                fld0,
                fld1!!,
                fld2!!,
                fld3!!,
                fld4!!,
                fld5!!,
                fld6!!,
                fld7!!,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: GetCommunityTopicResponse) {
        val localDescriptor = descriptor
        // Every field is written unconditionally in index order, and nothing is skipped even when
        // a string is empty.
        with(encoder.beginStructure(localDescriptor)) {
            encodeIntElement(localDescriptor, 0, value.topicId)
            encodeStringElement(localDescriptor, 1, value.name)
            encodeStringElement(localDescriptor, 2, value.image)
            encodeStringElement(localDescriptor, 3, value.thumbnail)
            encodeStringElement(localDescriptor, 4, value.description)
            encodeSerializableElement(
                localDescriptor,
                5,
                GetCommunityQuestionsPagingResponseSerializer,
                value.questions,
            )
            encodeSerializableElement(
                localDescriptor,
                6,
                OffsetDateTimeSerializer,
                value.updatedAt,
            )
            encodeSerializableElement(localDescriptor, 7, OffsetDateTimeSerializer, value.openAt)
            endStructure(localDescriptor)
        }
    }

    /**
     * Lists the element serializers in the same 0 to 7 order as the descriptor, with one
     * OffsetDateTimeSerializer entry for each timestamp.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        GetCommunityQuestionsPagingResponseSerializer,
        OffsetDateTimeSerializer,
        OffsetDateTimeSerializer,
    )
}
