/*
 * A ReviewTimestamp that carries its date plus an Int count of seconds.
 */
package app.review

import java.time.OffsetDateTime

data class TodaySeconds(
    override val date: OffsetDateTime,
    val seconds: Int
) : ReviewTimestamp
