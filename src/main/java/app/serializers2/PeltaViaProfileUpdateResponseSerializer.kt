/*
 * Encodes and decodes the response as a two-element structure, with steps at index 0 and advice at
 * index 1, using the serializers from the response companion. Serialize writes both elements in
 * order. Deserialize accepts elements in whatever order the decoder reports them, records each one
 * in a bit mask, and fails when either is absent.
 */
package app.serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PeltaViaProfileUpdateResponseSerializer :
    GeneratedSerializer<PeltaViaProfileUpdateResponse> {
    /**
     * The serial name is an explicit string that differs from this class's Kotlin package.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.skin_hair.profile.PeltaViaProfileUpdateResponse"
    ) {
        element("steps", PeltaViaProfileUpdateResponse.childSerializers[0].descriptor)
        element("advice", PeltaViaProfileUpdateResponse.childSerializers[1].descriptor)
    }

    override fun serialize(encoder: Encoder, value: PeltaViaProfileUpdateResponse) =
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor, 0, PeltaViaProfileUpdateResponse.childSerializers[0], value.steps
            )
            encodeSerializableElement(
                descriptor, 1, PeltaViaProfileUpdateResponse.childSerializers[1], value.advice
            )
        }

    override fun deserialize(decoder: Decoder): PeltaViaProfileUpdateResponse =
        decoder.decodeStructure(descriptor) {
            // Bit 0 marks steps as seen and bit 1 marks advice. With only steps, the mask is 1,
            // and 1 and 3 is not 3, so the missing-field check throws.
            var status = 0

            var steps: List<String>? = null
            var advice: List<String>? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        status = status or 0x00000001
                        // The earlier list is passed in, so a repeated steps element goes through
                        // the list serializer together with what was already decoded.
                        steps = decodeSerializableElement(
                            descriptor, index, PeltaViaProfileUpdateResponse.childSerializers[0], steps
                        )
                    }

                    1 -> {
                        status = status or 0x00000002
                        advice = decodeSerializableElement(
                            descriptor, index, PeltaViaProfileUpdateResponse.childSerializers[1], advice
                        )
                    }

                    // DECODE_DONE ends the loop, and any index other than 0 or 1 is rejected.
                    DECODE_DONE -> break

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Both fields are required.
            if ((status and 0x00000003) != 0x00000003) {
                throwMissingFieldException(status, 0x00000003, descriptor)
            }
            // The non-null assertions hold because the mask check has proved both fields were
            // decoded.
            PeltaViaProfileUpdateResponse(
                steps = steps!!,
                advice = advice!!,
            )
        }

    /**
     * Returns the same two serializers in index order, matching the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PeltaViaProfileUpdateResponse.childSerializers[0],
        PeltaViaProfileUpdateResponse.childSerializers[1],
    )
}
