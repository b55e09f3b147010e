/*
 * Holds a review's text, optional translation, message type, translation type and progress flag.
 */
package app.review.model

data class UserReviewMessageEntity(
    val reviewId: String,
    val text: String,
    val translatedText: String?,
    val type: MessageType,
    val translationType: TranslationType,
    val translationInProgress: Boolean,
)
