/*
 * A ReviewTimestamp that holds its date together with a formatted String for it.
 */
package app.review

import java.time.OffsetDateTime

data class MoreThanTwoDays(
    override val date: OffsetDateTime,
    val formattedDate: String
) : ReviewTimestamp
