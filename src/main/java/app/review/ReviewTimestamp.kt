package app.review

import java.time.OffsetDateTime

/**
 * When a review was written or changed, in the form it is shown: seconds, minutes or hours ago today,
 * yesterday, or a formatted date for anything older. Each variant keeps the raw [date].
 */
sealed interface ReviewTimestamp {
    val date: OffsetDateTime
}

/** [ReviewTimestamp] as the relative-date formatter names it. */
typealias DateModel = ReviewTimestamp
