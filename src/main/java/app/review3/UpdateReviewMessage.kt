/*
 * Review event that carries new text for the review message.
 */
package app.review3

data class UpdateReviewMessage(
    val message: String,
) : ReviewEvent
