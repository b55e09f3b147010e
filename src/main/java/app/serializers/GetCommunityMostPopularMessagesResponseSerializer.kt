/*
 * Reads and writes GetCommunityMostPopularMessagesResponse as an 11-element structure through
 * kotlinx.serialization's internal GeneratedSerializer API, which the file-level Suppress and
 * OptIn make reachable. The descriptor fixes each element's name and index, and childSerializers
 * lists the serializer for each index in the same order. deserialize loops over the indexes the
 * decoder reports, records each one in a bit mask, and fails if any of the 11 is missing.
 * serialize writes all of them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

import app.review4.OffsetDateTimeStringSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object GetCommunityMostPopularMessagesResponseSerializer : GeneratedSerializer<GetCommunityMostPopularMessagesResponse> {
    /**
     * The 11 passed here must equal the number of addElement calls. Passing false marks every
     * element as not optional, so none can be left out of the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.cosmetics.core.network.model.community.messages.GetCommunityMostPopularMessagesResponse", this, 11).apply {
        addElement("message_id", false)
        addElement("text", false)
        addElement("user_id", false)
        addElement("user_avatar", false)
        addElement("total_likes", false)
        addElement("total_replies", false)
        addElement("status", false)
        addElement("created_at", false)
        addElement("published_at", false)
        addElement("is_deleted", false)
        addElement("is_liked", false)
    }

    /**
     * Index i of this array must match element i of the descriptor. publishedAt uses the nullable
     * wrapper so a null value is accepted there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(), // messageId
            String.serializer(), // text
            Int.serializer(), // userId
            String.serializer(), // userAvatar
            Int.serializer(), // totalLikes
            Int.serializer(), // totalReplies
            CommunityPopularMessageStatusSerializer, // status
            OffsetDateTimeStringSerializer, // createdAt
            OffsetDateTimeStringSerializer.nullable, // publishedAt
            Boolean.serializer(), // isDeleted
            Boolean.serializer(), // isLiked
        )
    }

    /**
     * Elements arrive in whatever order the decoder reports, so each is held in a nullable local
     * until the loop ends and the object can be built.
     */
    override fun deserialize(decoder: Decoder): GetCommunityMostPopularMessagesResponse = decoder.beginStructure(descriptor).run {
        var value1: Int? = null
        var value2: String? = null
        var value3: Int? = null
        var value4: String? = null
        var value5: Int? = null
        var value6: Int? = null
        var value7: CommunityPopularMessageStatus? = null
        var value8: OffsetDateTime? = null
        var value9: OffsetDateTime? = null
        var value10: Boolean? = null
        var value11: Boolean? = null
        // curPos is a bit mask where element i sets bit 1 shl i, so after all 11 it equals 0x7ff.
        // For example, input lacking is_liked leaves bit 10 unset and yields 0x3ff.
        var curPos = 0
        var state: Int
        var continueCycle = true
        while (continueCycle) {
            // Each pass reads one element by the index the decoder reports. -1 is the decoder's
            // end-of-structure signal, and any other unlisted index throws SerializationException.
            when (decodeElementIndex(descriptor).also { state = it }) {
                0 -> {
                    value1 = decodeIntElement(descriptor, 0)
                    curPos = curPos or 0x00000001
                }
                1 -> {
                    value2 = decodeStringElement(descriptor, 1)
                    curPos = curPos or 0x00000002
                }
                2 -> {
                    value3 = decodeIntElement(descriptor, 2)
                    curPos = curPos or 0x00000004
                }
                3 -> {
                    value4 = decodeStringElement(descriptor, 3)
                    curPos = curPos or 0x00000008
                }
                4 -> {
                    value5 = decodeIntElement(descriptor, 4)
                    curPos = curPos or 0x00000010
                }
                5 -> {
                    value6 = decodeIntElement(descriptor, 5)
                    curPos = curPos or 0x00000020
                }
                6 -> {
                    // The earlier value is passed along in case the key repeats. The result of
                    // this read is what gets stored, so the last occurrence wins; the same holds
                    // for the date elements below.
                    value7 = decodeSerializableElement(descriptor, 6, CommunityPopularMessageStatusSerializer, value7)
                    curPos = curPos or 0x00000040
                }
                7 -> {
                    value8 = decodeSerializableElement(descriptor, 7, OffsetDateTimeStringSerializer, value8)
                    curPos = curPos or 0x00000080
                }
                8 -> {
                    // The nullable variant lets a null value decode to null. Its bit is still set,
                    // so an explicit null counts as present for the missing-field check.
                    value9 = decodeNullableSerializableElement(descriptor, 8, OffsetDateTimeStringSerializer, value9)
                    curPos = curPos or 0x00000100
                }
                9 -> {
                    value10 = decodeBooleanElement(descriptor, 9)
                    curPos = curPos or 0x00000200
                }
                10 -> {
                    value11 = decodeBooleanElement(descriptor, 10)
                    curPos = curPos or 0x00000400
                }
                -1 -> {
                    continueCycle = false
                }
                else -> throw SerializationException("An unknown field for index $state")
            }
        }
        // endStructure closes the object in the decoder before the check below, so a missing-field
        // error is raised only after the whole object has been read.
        endStructure(descriptor)
        // Every element is required
        if ((curPos and 0x000007ff) != 0x000007ff) {
            // Compares curPos with the 0x7ff goal mask and throws, naming the descriptor elements
            // whose bits are unset.
            throwMissingFieldException(curPos, 0x000007ff, descriptor)
        }
        // The !! assertions cannot fail here because every bit was checked above. value9 has no !!
        // because publishedAt may be null.
        GetCommunityMostPopularMessagesResponse(value1!!, value2!!, value3!!, value4!!, value5!!, value6!!, value7!!, value8!!, value9, value10!!, value11!!)
    }

    /**
     * Writes every element in index order, including a null publishedAt, so reading this output
     * back sets all 11 bits.
     */
    override fun serialize(encoder: Encoder, value: GetCommunityMostPopularMessagesResponse) = encoder.beginStructure(descriptor).run {
        encodeIntElement(descriptor, 0, value.messageId)
        encodeStringElement(descriptor, 1, value.text)
        encodeIntElement(descriptor, 2, value.userId)
        encodeStringElement(descriptor, 3, value.userAvatar)
        encodeIntElement(descriptor, 4, value.totalLikes)
        encodeIntElement(descriptor, 5, value.totalReplies)
        encodeSerializableElement(descriptor, 6, CommunityPopularMessageStatusSerializer, value.status)
        encodeSerializableElement(descriptor, 7, OffsetDateTimeStringSerializer, value.createdAt)
        encodeNullableSerializableElement(descriptor, 8, OffsetDateTimeStringSerializer, value.publishedAt)
        encodeBooleanElement(descriptor, 9, value.isDeleted)
        encodeBooleanElement(descriptor, 10, value.isLiked)
        endStructure(descriptor)
    }

}
