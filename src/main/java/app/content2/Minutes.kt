/*
 * Carries a parsed minute value with an OffsetDateTime, as a ParsedTime.
 */
package app.content2

import java.time.OffsetDateTime

data class Minutes(override val offsetDateTime: OffsetDateTime, override val parsedValue: Int) : ParsedTime()
