package app.mapper

import app.bridge.HairAge
import app.bridge.HairProfile
import app.bridge.HairType
import app.item2.Analytics
import app.review.GuestProfile
import app.review.Hair
import app.review.MoreThanTwoDays
import app.review.ReviewTimestamp
import app.review.TodayHours
import app.review.TodayMinutes
import app.review.TodaySeconds
import app.review.UserProfile
import app.review.Yesterday
import app.text2.FromResourceFormat
import app.text2.FromString
import app.text2.TextResourceSource
import app.text2.TextSource
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * A review's date as the review list and my-reviews rows show it (app.tasks2.SuspendMapper kinds 5 and 23):
 * the count of seconds, minutes or hours ago for today, "Yesterday", else the date already formatted by
 * formatRelativeDate.
 */
fun ReviewTimestamp.toTextSource(): TextSource = when (this) {
    is TodaySeconds -> FromResourceFormat(R.string.review_date_seconds_ago, listOf(seconds))
    is TodayMinutes -> FromResourceFormat(R.string.review_date_minutes_ago, listOf(minutes))
    is TodayHours -> FromResourceFormat(R.string.review_date_hours_ago, listOf(hoursAgo))
    is Yesterday -> TextResourceSource(R.string.review_date_yesterday)
    is MoreThanTwoDays -> FromString(formattedDate)
    else -> FromString(date.toLocalDate().toString())
}

/** A review author's profile as the review row shows it (UserUi.profile): the hair profile, or none. */
fun UserProfile.toUi(): Analytics = when (this) {
    is Hair -> HairProfile(
        age?.let { age -> HairAge.entries.firstOrNull { it.name == age.name } ?: HairAge.UNKNOWN },
        HairType.entries.firstOrNull { it.name == hairType.name } ?: HairType.UNKNOWN,
    )
    GuestProfile -> NoProfileUi
    else -> NoProfileUi
}

/** The profile of an author who shares none. */
object NoProfileUi : Analytics() {
    override fun toString(): String = "NoProfile"
}
