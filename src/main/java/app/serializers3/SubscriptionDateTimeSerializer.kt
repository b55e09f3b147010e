/*
 * Converts OffsetDateTime to and from an ISO-8601 string that keeps its offset, for fields such as
 * the subscription period end.
 */
package app.serializers3

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data object SubscriptionDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("OffsetDateTimeSerializerString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Parsing throws DateTimeParseException when the text has no offset or is not in ISO
        // offset form, so the whole decode fails rather than defaulting.
        return OffsetDateTime.parse(decoder.decodeString(),  DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        // The value's own offset is written as it is, not converted to UTC.
        encoder.encodeString(
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
        )
    }
}
