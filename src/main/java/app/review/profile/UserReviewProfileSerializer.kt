package app.review.profile

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import app.core.ext.StyleSource
import app.serialization3.Serializer
import app.serialization3.SerialException
import app.serialization5.MutableNode
import app.serialization5.NullValue
import app.serialization5.ObjectValue
import app.serialization5.ParentNode
import descriptors.buildObjectDescriptor

/**
 * Chooses the profile variant by which type key the JSON object has. A JSON null maps to
 * NoneOption both ways.
 */
data object UserReviewProfileSerializer : Serializer<UserReviewProfile> {
    override val descriptor: StyleSource = buildObjectDescriptor("UserReviewProfileResponse") {}
    override fun deserialize(
        decoder: ValueDecoder,
    ): UserReviewProfile {
        // Works only with the JSON tree decoder; any other decoder fails with SerialException
        // before anything is read.
        val input = decoder as? ParentNode
            ?: throw SerialException("This class can be loaded only by JSON")
        return when (val element = input.getNode()) {
            is NullValue -> NoneOption
            is ObjectValue -> {
                val keys = element.content.keys
                // The profile variant is picked by which type field is present
                when {
                    // skin_type is checked first, so an object holding both skin_type and
                    // hair_type decodes as the skin variant.
                    keys.containsAll(setOf("skin_type")) -> input.getDescriptor()
                        .decodeFromNode(UserReviewProfileResponseSkin.serializer(), element)
                    keys.containsAll(setOf("hair_type")) -> input.getDescriptor()
                        .decodeFromNode(UserReviewProfileResponseHair.serializer(), element)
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
        val output = encoder as? MutableNode ?: throw SerialException("This class can be saved only as JSON")
        val result = when (value) {
            is UserReviewProfileResponseSkin -> output.getDescriptor()
                .encodeToNode(UserReviewProfileResponseSkin.serializer(), value)
            is UserReviewProfileResponseHair -> output.getDescriptor()
                .encodeToNode(UserReviewProfileResponseHair.serializer(), value)
            // Writes JSON null, so deserialize reads it back as NoneOption.
            NoneOption -> NullValue
        }
        output.setBase(result)
    }
}
