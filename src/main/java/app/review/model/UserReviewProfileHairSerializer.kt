/*
 * Encodes and decodes UserReviewProfileHair as a two-element structure under a fixed serial name.
 * Element 0 is hair_type and element 1 is the nullable age. deserialize reads element indices in a
 * loop and records each one seen in a bit mask. It throws if either element never arrived.
 * serialize writes both elements in index order. The suppression gives access to the internal
 * kotlinx helpers used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.review.model

import app.review.serializer.UserReviewProfileAgeTypeEntitySerializer
import app.review.serializer.UserReviewProfileHairTypeEntitySerializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserReviewProfileHairSerializer : GeneratedSerializer<UserReviewProfileHair> {
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.cyridex.database.entity.review.UserReviewProfileEntity.Hair",
            this,
            2
        )
        // The false argument marks the element as not optional. Both keys must therefore appear in
        // the input, even though age may carry null.
        pluginDescriptor.addElement("hair_type", false)
        pluginDescriptor.addElement("age", false)
        descriptor = pluginDescriptor
    }

    /**
     * The order must match the element indices: hair type first, then nullable age.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            UserReviewProfileHairTypeEntitySerializer,
            UserReviewProfileAgeTypeEntitySerializer.nullable
        )
    }

    /**
     * The type has no generic parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }

    override fun deserialize(decoder: Decoder): UserReviewProfileHair {
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        var hairType: UserReviewProfileHairType? = null
        var hairAge: HairAge? = null
        var seenMask = 0
        while (decoding) {
            // The index -1 is the decoder's end-of-structure signal. The loop ends there, and
            // input elements may come in any order.
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                hairType = composite.decodeSerializableElement(
                    descriptor, 0, UserReviewProfileHairTypeEntitySerializer, hairType
                )
                // Bit 1 marks hair_type as seen and bit 2 marks age. A repeated key just
                // overwrites the earlier value.
                seenMask = seenMask or 1
            } else {
                if (index != 1) {
                    // Any index other than 0 or 1 stops decoding with an exception.
                    throw UnknownFieldException(index)
                }
                hairAge = composite.decodeNullableSerializableElement(
                    descriptor, 1, UserReviewProfileAgeTypeEntitySerializer, hairAge
                )
                seenMask = 2 or seenMask
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required.
        if (3 != (seenMask and 3)) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // The mask check above ensures index 0 was decoded, so the non-null assertion on hairType
        // holds.
        return UserReviewProfileHair(
            hairType!!, hairAge
        )
    }

    override fun serialize(encoder: Encoder, value: UserReviewProfileHair) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(
            descriptor, 0, UserReviewProfileHairTypeEntitySerializer, value.hairType
        )
        // Age is written with the nullable encoder, so a null age is encoded as an explicit null
        // rather than skipped.
        beginStructure.encodeNullableSerializableElement(
            descriptor, 1, UserReviewProfileAgeTypeEntitySerializer, value.age
        )
        beginStructure.endStructure(descriptor)
    }
}
