/*
 * Dispatches a locale sync by mode: 0 runs sync and returns Unit, 1 returns syncOriginal's result,
 * and any other mode returns syncRefactored's result.
 */
package app.review.translation

internal suspend inline fun ReviewTranslationManager.syncTask(
    mode: Int,
    locale: String
): Any? {
    return when (mode) {
        0 -> {
            userReviewRepository.sync(locale)
            Unit
        }
        1 -> userReviewRepository.syncOriginal(locale)
        else -> userReviewRepository.syncRefactored(locale)
    }
}
