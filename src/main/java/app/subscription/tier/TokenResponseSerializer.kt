/*
 * Converts TokenResponse to and from a two-element structure keyed "access_token" and
 * "refresh_token". serialize writes both strings by index, while deserialize accepts elements in
 * whatever order the decoder yields them, records each one in a bitmask, and hands that mask to
 * the TokenResponse constructor, which rejects an incomplete set. Indices 0 and 1 must mean the
 * same field in the descriptor, serialize, deserialize and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.subscription.tier

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TokenResponseSerializer : GeneratedSerializer<TokenResponse> {
    /**
     * Two elements; false marks each as not optional, so neither may be absent on input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyridex.cosmetics.core.network.model.TokenResponse", this, 2).apply {
          addElement("access_token", false)
          addElement("refresh_token", false)
    }

    override fun serialize(encoder: Encoder, `value`: TokenResponse) {
        val structure = encoder.beginStructure(descriptor)
                structure.encodeStringElement(descriptor, 0, `value`.accessToken)
                structure.encodeStringElement(descriptor, 1, `value`.refreshToken)
        structure.endStructure(descriptor)
    }

    /**
     * One String serializer per element, in descriptor index order.
     */
    override fun childSerializers() =arrayOf<KSerializer<*>>(String.serializer(),String.serializer())

    override fun deserialize(decoder: Decoder): TokenResponse {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        var seen = 0
        var firstVar: String? = null
        var secondVar: String? = null
        var input = true
        while (input) {
            // The decoder returns -1 when the structure has no more elements; any index other than
            // 0 or 1 throws UnknownFieldException.
            when (val index = structure.decodeElementIndex(descriptor)) {
                -1 -> input = false

                0 -> {
                    firstVar = structure.decodeStringElement(descriptor, 0)
                    // A repeated key overwrites the earlier value and leaves the mask unchanged;
                    // input with only refresh_token ends with seen = 2.
                    seen = seen or 1
                }
                1 -> {
                    secondVar = structure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before construction, so a missing-field error comes after all
        // input is consumed.
        structure.endStructure(descriptor)
        return TokenResponse(seen,firstVar,secondVar)
    }
}
