package app.review5

/**
 * Progress of a background deletion of one of the user's reviews (the DeleteMyUserReviewWorker's work state):
 * queued or running, done, or [Failed].
 */
sealed interface MyReviewEvent

/** The name [Failed] gives its base type. */
typealias HitPointerData = MyReviewEvent

/** The deletion is queued or running. */
data object Enqueued : MyReviewEvent

/** The deletion of the review [reviewId] finished. */
data class Succeeded(val reviewId: String?) : MyReviewEvent

/** [Enqueued] as the work-state mapping names it. */
typealias Loading = Enqueued

/** [Succeeded] as the work-state mapping names it. */
typealias Unavailable = Succeeded
