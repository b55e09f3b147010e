/*
 * A ReviewTimestamp that carries its date plus an Int count of hours.
 */
package app.review

import java.time.OffsetDateTime

data class TodayHours(
    override val date: OffsetDateTime,
    val hoursAgo: Int
) : ReviewTimestamp
