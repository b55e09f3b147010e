/*
 * Re-syncs reviews from one of the manager's flows and enqueues them: mode 0 uses pending
 * translations and marks them collapsed; any other mode uses error messages, resets them to the
 * tentative display language as untranslated, then clears the error list.
 */
package app.review.translation

import app.review.CollapsedState
import app.review.ReviewLanguage

internal suspend inline fun ReviewTranslationManager.listRefreshJob(mode: Int) {
    when (mode) {
        0 -> {
            pendingTranslations.value.let { pendingTranslations ->
                if (pendingTranslations.isEmpty()) return
                with(userReviewRepository) {
                    val list =
                            syncReviews(pendingTranslations).map { it.copy(collapsedState = CollapsedState) }
                    enqueue(list)
                }
            }
        }

        else -> {
            errorMessages.value.let { messages ->
                if (messages.isEmpty()) return
                with(userReviewRepository) {
                    val list =
                            syncReviews(messages).map { it.copy(lang = ReviewLanguage.DISPLAY_TENTATIVE_LANG, isTranslated = false) }
                    enqueue(list)
                }
            }
            // Reached only when messages was non-empty, since the empty case returns early.
            errorMessages.emit(errorMessages.value.toMutableList().apply { clear() })
        }
    }
}
