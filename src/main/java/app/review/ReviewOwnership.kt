package app.review

/**
 * The user's own review of a product as stored: its id, or null when the user has none, and whether the user
 * may edit it.
 */
data class ReviewOwnership(
    val reviewId: ReviewId?,
    val isOwner: Boolean
)

/** ReviewEditable variant: the ownership of the product's review could not be read. */
data object ReviewOwnershipUnavailable : ReviewEditable

/** ReviewEditable variant: the user has not reviewed the product yet. */
data object NoReview : ReviewEditable

/** [ReviewOwnershipUnavailable] as the review button mapping names it: the button stays idle. */
typealias IdleReview = ReviewOwnershipUnavailable

/** [NoReview] as the review button mapping names it: the button offers to add a review. */
typealias AddReview = NoReview
