package app.review

/** What the user did with one of their reviews in "My reviews", for analytics: deleted it or opened it. */
sealed class ReviewType

/** The review was deleted. */
data object ReviewTypeDelete : ReviewType()

/** The review was opened. */
data object ReviewTypeOpen : ReviewType()
