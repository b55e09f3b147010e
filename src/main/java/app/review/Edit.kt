/*
 * Pairs a review ID with a flag for whether that review can be edited, as a ReviewEditable.
 */
package app.review

data class Edit(
    val reviewId: ReviewId,
    val isEditable: Boolean
) : ReviewEditable
