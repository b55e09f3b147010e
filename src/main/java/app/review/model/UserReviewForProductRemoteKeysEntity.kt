/*
 * Stores nullable previous and next integer keys for one product.
 */
package app.review.model

data class UserReviewForProductRemoteKeysEntity(
    val productId: String,
    val previousKey: Int?,
    val nextKey: Int?
)
