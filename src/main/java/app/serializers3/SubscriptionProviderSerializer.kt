/*
 * Maps SubscriptionProvider to and from one string through each entry's value property.
 */
package app.serializers3

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionProviderSerializer : KSerializer<SubscriptionProvider> {
    /**
     * A STRING primitive descriptor lets formats write the provider as a bare string rather than
     * as a nested object.
     */
    override val descriptor = PrimitiveSerialDescriptor("SubscriptionProvider", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SubscriptionProvider {
        val value = decoder.decodeString()
        // Unrecognized values map to UNKNOWN instead of failing.
        return SubscriptionProvider.entries.firstOrNull {
            // Matching is exact and case-sensitive, and if two entries shared a value the first
            // one declared would win.
            it.value == value
        } ?: SubscriptionProvider.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: SubscriptionProvider) {
        // Writes the same value property that deserialize matches, so an entry with a unique value
        // comes back unchanged after encoding and decoding.
        encoder.encodeString(value.value)
    }
}
