/*
 * Converts OffsetDateTime to and from a JSON string for the review responses. Reading accepts
 * several ISO-like spellings, and writing always produces one fixed form.
 */
package app.review4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField

internal data object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OffsetDateTimeSerializerString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // The fraction is optional and takes 0 to 9 digits after a dot, so ".5" becomes 500000000
        // nanoseconds. The offset may be written as "Z", "+02:00" or "+0200". Without any offset,
        // parsing throws DateTimeParseException.
        val formatter = DateTimeFormatterBuilder().appendPattern("uuuu-MM-dd'T'HH:mm:ss")
            .optionalStart().appendFraction(
                ChronoField.NANO_OF_SECOND, 0, 9, true
            ).optionalEnd().appendPattern("[XXX][Z]")
            .toFormatter()
        return OffsetDateTime.parse(decoder.decodeString(), formatter)
    }

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        // This writes whole seconds and a "+0200"-style offset, so any fraction of a second is
        // dropped. The reader above still accepts this form.
        val formattedTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(value)
        encoder.encodeString(formattedTime)
    }
}

/** The name the response classes give [OffsetDateTimeSerializer]. */
internal typealias OffsetDateTimeStringSerializer = OffsetDateTimeSerializer
