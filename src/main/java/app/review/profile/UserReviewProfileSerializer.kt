/*
 * Reads and writes the polymorphic UserReviewProfile through JSON only. deserialize inspects the
 * decoded element, maps JSON null to NoneOption and picks the skin or hair response serializer by
 * which key is present. serialize dispatches on the runtime type of the value. A non-JSON encoder
 * or decoder raises SerialException, as does an element that matches no case.
 */
package app.review.profile

import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.descriptors.SerialDescriptor as StyleSource
import kotlinx.serialization.KSerializer as Serializer
import app.serialization3.SerialException
import kotlinx.serialization.json.JsonEncoder as MutableNode
import kotlinx.serialization.json.JsonNull as NullValue
import kotlinx.serialization.json.JsonObject as ObjectValue
import kotlinx.serialization.json.JsonDecoder as ParentNode
import kotlinx.serialization.descriptors.buildClassSerialDescriptor as buildObjectDescriptor

data object UserReviewProfileSerializer : Serializer<UserReviewProfile> {
    /**
     * A class descriptor with no elements; the actual shape comes from the delegate serializers.
     */
    override val descriptor: StyleSource = buildObjectDescriptor("UserReviewProfileResponse") {}
    override fun deserialize(
        decoder: ValueDecoder,
    ): UserReviewProfile {
        // Non-JSON formats fail at once, because choosing the variant needs the whole element.
        val input = decoder as? ParentNode
            ?: throw SerialException("This class can be loaded only by JSON")
        return when (val element = input.decodeJsonElement()) {
            is NullValue -> NoneOption.INSTANCE
            is ObjectValue -> {
                val keys = element.keys
                // The profile variant is picked by which type field is present
                when {
                    // skin_type is tested first, so an object with both skin_type and hair_type
                    // decodes as skin. An object with only hair_type reaches the second case, and
                    // an empty object throws.
                    keys.containsAll(setOf("skin_type")) -> input.json
                        .decodeFromJsonElement(UserReviewProfileResponseSkin.serializer(), element)
                    keys.containsAll(setOf("hair_type")) -> input.json
                        .decodeFromJsonElement(UserReviewProfileResponseHair.serializer(), element)
                    else -> throw SerialException("Unexpected JSON format for UserReviewProfile: $element")
                }
            }
            else -> throw SerialException("Expected JsonObject or null")
        }
    }

    override fun serialize(
        encoder: ValueEncoder,
        value: UserReviewProfile,
    ) {
        // Non-JSON encoders fail here for the same reason decoding requires JSON.
        val output = encoder as? MutableNode ?: throw SerialException("This class can be saved only as JSON")
        // Anything other than the two response types, such as NoneOption, is written as JSON null,
        // which deserialize reads back as NoneOption.
        val result = when (value) {
            is UserReviewProfileResponseSkin -> output.json
                .encodeToJsonElement(UserReviewProfileResponseSkin.serializer(), value)
            is UserReviewProfileResponseHair -> output.json
                .encodeToJsonElement(UserReviewProfileResponseHair.serializer(), value)
            else -> NullValue
        }
        output.encodeJsonElement(result)
    }
}
