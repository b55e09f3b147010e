/*
 * Reads SubscriptionStatus from a string by comparing it with each entry's value property,
 * checking the entries in the order they are declared.
 */
package app.serializers3

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionStatusSerializer : KSerializer<SubscriptionStatus> {
    /**
     * The STRING primitive kind makes the status appear as a plain string in the encoded output.
     */
    override val descriptor = PrimitiveSerialDescriptor("SubscriptionStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SubscriptionStatus {
        val value = decoder.decodeString()
        // Unrecognized values map to UNKNOWN instead of failing.
        return SubscriptionStatus.entries.firstOrNull {
            // The comparison is exact String equality, so text that differs in case or has
            // surrounding spaces ends up as UNKNOWN.
            it.value == value
        } ?: SubscriptionStatus.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: SubscriptionStatus) {
        encoder.encodeString(value.name)
    }
}
