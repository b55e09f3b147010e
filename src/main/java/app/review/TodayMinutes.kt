/*
 * A ReviewTimestamp that carries its date plus an Int count of minutes.
 */
package app.review

import java.time.OffsetDateTime

data class TodayMinutes(
    override val date: OffsetDateTime,
    val minutes: Int
) : ReviewTimestamp
