/*
 * Converts GetCommunityQuestionsPagingResponse to and from a structured format under two keys,
 * pages_info and data. The descriptor fixes their indices at 0 and 1, and deserialize, serialize
 * and childSerializers all address fields by those indices. Each method takes the list serializer
 * from the data class's companion table. Decoding accepts the keys in any order, records each one
 * it sees as a bit, and builds the object only once both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial2

import app.network.model.PagesInfo
import app.serial.GetCommunityQuestionsResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Created once when the file loads and shared by the descriptor, both codec methods and
 * childSerializers.
 */
private val PagesInfoSerializer = PagesInfo.serializer()

/**
 * Serializer for [GetCommunityQuestionsPagingResponse].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object GetCommunityQuestionsPagingResponseSerializer : GeneratedSerializer<GetCommunityQuestionsPagingResponse> {
    // The order of the element calls sets the indices that the when branches and encode calls use,
    // so reordering them without changing those indices would send values to the wrong field.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.community.topic.GetCommunityQuestionsPagingResponse",
    ) {
        element(
            elementName = "pages_info",
            descriptor = PagesInfoSerializer.descriptor,
            annotations = listOf(),
            isOptional = false,
        )
        element(
            elementName = "data",
            descriptor = GetCommunityQuestionsPagingResponse.childSerializers[1]!!.descriptor,
            annotations = listOf(),
            isOptional = false,
        )
    }

    override fun deserialize(decoder: Decoder): GetCommunityQuestionsPagingResponse {
        val localDescriptor = descriptor
        val values = GetCommunityQuestionsPagingResponse.childSerializers
        // The companion table is typed KSerializer<*>?, so slot 1 is cast to a list serializer
        // before it decodes into fld1.
        @Suppress("UNCHECKED_CAST")
        val dataSerializer = values[1] as KSerializer<List<GetCommunityQuestionsResponse>>

        with(decoder.beginStructure(localDescriptor)) {
            var isAllRead = false
            var fld0: PagesInfo? = null
            var fld1: List<GetCommunityQuestionsResponse>? = null
            // Bit 0 marks pages_info as read and bit 1 marks data. For example, input holding only
            // pages_info leaves the mask at 1; 1 and 3 is 1, not 3, so decoding fails below.
            var bitMask = 0

            while (!isAllRead) {
                // Keys may arrive in any order. The decoder returns DECODE_DONE when the structure
                // has no more elements, and any other index outside 0 and 1 is rejected.
                when (val index = decodeElementIndex(localDescriptor)) {
                    0 -> {
                        fld0 = decodeSerializableElement(
                            localDescriptor,
                            0,
                            PagesInfoSerializer,
                            fld0,
                        )
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        fld1 = decodeSerializableElement(
                            localDescriptor,
                            1,
                            dataSerializer,
                            fld1,
                        )
                        bitMask = bitMask or 2
                    }

                    DECODE_DONE -> isAllRead = true
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the required-field check, so a missing field is
            // reported only after the whole object has been consumed.
            endStructure(localDescriptor)
            // Both fields are required
            if ((bitMask and 3) != 3) {
                throwMissingFieldException(bitMask, 3, localDescriptor)
            }
            // Both !! casts hold because each field is assigned in the branch that sets its bit,
            // and the check above required both bits.
            return GetCommunityQuestionsPagingResponse(fld0!!, fld1!!)
        }
    }

    override fun serialize(encoder: Encoder, value: GetCommunityQuestionsPagingResponse) {
        val localDescriptor = descriptor
        val values = GetCommunityQuestionsPagingResponse.childSerializers
        @Suppress("UNCHECKED_CAST")
        val dataSerializer = values[1] as KSerializer<List<GetCommunityQuestionsResponse>>
        // Both fields are always written in index order between beginStructure and endStructure.
        with(encoder.beginStructure(localDescriptor)) {
            encodeSerializableElement(
                localDescriptor,
                0,
                PagesInfoSerializer,
                value.pagesInfo,
            )
            encodeSerializableElement(localDescriptor, 1, dataSerializer, value.data)
            endStructure(localDescriptor)
        }
    }

    // Returns the two element serializers in index order: first the cached PagesInfo serializer,
    // then the list serializer from the companion table.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PagesInfoSerializer,
        GetCommunityQuestionsPagingResponse.childSerializers[1]!!,
    )
}
