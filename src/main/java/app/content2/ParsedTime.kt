package app.content2

import java.time.OffsetDateTime

/**
 * An elapsed time parsed from a timestamp into one unit (Seconds, Minutes, Hours): the instant
 * and the count of that unit.
 */
abstract class ParsedTime {
    abstract val offsetDateTime: OffsetDateTime
    abstract val parsedValue: Int
}
