/*
 * Converts ProductReviewResponse to and from a ten-element structure. serialize writes required
 * elements unconditionally and skips the three optional strings when they are null, unless
 * C(descriptor) holds. deserialize accepts elements in any order and sets bit 1 shl index in seen
 * for each one. The constructor then both rejects missing required elements and nulls out missing
 * optional ones. profile goes through UserReviewProfileSerializer and both timestamps go through
 * OffsetDateTimeStringSerializer, in both directions, so changing either serializer changes the
 * encoded form of every review.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.review4

import app.codec.C
import app.codec.h
import app.review.profile.UserReviewProfile
import app.review.profile.UserReviewProfileSerializer
import java.time.OffsetDateTime
import app.serialization3.KSerializer
import app.serialization3.UnknownFieldException
import app.core.ext.SerialDescriptor
import app.codec.Decoder
import app.codec.Encoder
import xd0.BooleanSerializer
import xd0.GeneratedSerializer
import xd0.IntSerializer
import xd0.PluginGeneratedSerialDescriptor
import xd0.StringSerializer

public object ProductReviewResponseSerializer :
    GeneratedSerializer<ProductReviewResponse> {

    /**
     * Element order sets the indices used everywhere below. The true flag on user_avatar, header
     * and text lets those keys be omitted, matching the unset bits 2, 4 and 5 in the constructor's
     * 0x3cb mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.cyridex.cosmetics.core.network.model.review.ProductReviewResponse",
            generatedSerializer = this,
            elementsCount = 10,
        ).apply {
            addElement("review_id", false)
            addElement("user_name", false)
            addElement("user_avatar", true)
            addElement("rating", false)
            addElement("header", true)
            addElement("text", true)
            addElement("profile", false)
            addElement("recommended", false)
            addElement("created_at", false)
            addElement("updated_at", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ProductReviewResponse,
    ) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.reviewId)
            encodeStringElement(descriptor, 1, value.userName)
            // optional elements are written when set or when C(descriptor) asks for defaults
            if (C(descriptor) || value.userAvatar != null) {
                encodeNullableSerializableElement<String>(descriptor, 2, StringSerializer, value.userAvatar)
            }
            // h(index, value, descriptor) writes an Int element
            h(3, value.rating, descriptor)
            if (C(descriptor) || value.header != null) {
                encodeNullableSerializableElement<String>(descriptor, 4, StringSerializer, value.header)
            }
            if (C(descriptor) || value.text != null) {
                encodeNullableSerializableElement<String>(descriptor, 5, StringSerializer, value.text)
            }
            // profile is written with the non-null serializer because it is required, and the
            // constructor never lets it be null.
            encodeSerializableElement<UserReviewProfile>(
                descriptor,
                6,
                UserReviewProfileSerializer,
                value.profile,
            )
            encodeBooleanElement(descriptor, 7, value.recommended)
            // Both timestamps use the same serializer, so createdAt and updatedAt share one
            // encoded form.
            encodeSerializableElement<OffsetDateTime>(
                descriptor,
                8,
                OffsetDateTimeStringSerializer,
                value.createdAt,
            )
            encodeSerializableElement<OffsetDateTime>(
                descriptor,
                9,
                OffsetDateTimeStringSerializer,
                value.updatedAt,
            )

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ProductReviewResponse =
        decoder.beginStructure(descriptor).run {
            // Optional strings start as null, so an omitted header, text or user_avatar key leaves
            // them null. Required ones start at placeholders that the constructor never keeps,
            // since a missing key makes it throw.
            var reviewId: String? = null
            var userName: String? = null
            var userAvatar: String? = null
            var rating = 0
            var header: String? = null
            var text: String? = null
            var profile: UserReviewProfile? = null
            var recommended = false
            var createdAt: OffsetDateTime? = null
            var updatedAt: OffsetDateTime? = null
            var seen: Int = 0

            // Loops until decodeElementIndex returns -1. An index above 9 throws
            // UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        reviewId = decodeStringElement(descriptor, 0)
                        seen = seen or 0b0000000001
                    }

                    1 -> {
                        userName = decodeStringElement(descriptor, 1)
                        seen = seen or 0b0000000010
                    }

                    2 -> {
                        // A repeated key replaces the earlier value, and its bit stays set.
                        userAvatar = decodeNullableSerializableElement(descriptor, 2, StringSerializer, userAvatar)
                        seen = seen or 0b0000000100
                    }

                    3 -> {
                        rating = decodeIntElement(descriptor, 3)
                        seen = seen or 0b0000001000
                    }

                    4 -> {
                        header = decodeNullableSerializableElement(descriptor, 4, StringSerializer, header)
                        seen = seen or 0b0000010000
                    }

                    5 -> {
                        text = decodeNullableSerializableElement(descriptor, 5, StringSerializer, text)
                        seen = seen or 0b0000100000
                    }

                    6 -> {
                        // If the profile key is missing, profile stays null and the constructor's
                        // mask check throws before its !! is reached.
                        profile =
                            decodeSerializableElement<UserReviewProfile?>(
                                descriptor,
                                6,
                                UserReviewProfileSerializer,
                                profile,
                            )
                        seen = seen or 0b0001000000
                    }

                    7 -> {
                        recommended = decodeBooleanElement(descriptor, 7)
                        seen = seen or 0b0010000000
                    }

                    8 -> {
                        createdAt =
                            decodeSerializableElement<OffsetDateTime?>(
                                descriptor,
                                8,
                                OffsetDateTimeStringSerializer,
                                createdAt,
                            )
                        seen = seen or 0b0100000000
                    }

                    9 -> {
                        updatedAt =
                            decodeSerializableElement<OffsetDateTime?>(
                                descriptor,
                                9,
                                OffsetDateTimeStringSerializer,
                                updatedAt,
                            )
                        seen = seen or 0b1000000000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // A payload with only the seven required keys ends with seen at 0x3cb and passes.
            // Dropping created_at leaves 0x2cb, which fails the mask check.
            ProductReviewResponse(
                seen = seen,
                reviewId = reviewId,
                userName = userName,
                userAvatar = userAvatar,
                rating = rating,
                header = header,
                text = text,
                profile = profile,
                recommended = recommended,
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        }

    /**
     * Entries follow element order. The three optional strings use d0.p_2.Q(StringSerializer),
     * while the required ones use StringSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            d0.p_2.Q(StringSerializer),
            IntSerializer,
            d0.p_2.Q(StringSerializer),
            d0.p_2.Q(StringSerializer),
            UserReviewProfileSerializer,
            BooleanSerializer,
            OffsetDateTimeStringSerializer,
            OffsetDateTimeStringSerializer,
        )
}
