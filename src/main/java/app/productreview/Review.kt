package app.productreview

import app.text2.TextSource
import product3.ProductId

/**
 * Represents a review.
 *
 * @property id The identifier of this review.
 * @property isLoading The flag to distinguish loading state.
 * @property productId The product identifier for this review.
 * @property user The informational context for the reviewer.
 * @property rating The rating that was provided with the review.
 * @property reviewText The review text.
 * @property isRecommended The flag to distinguish recommended or not by the reviewer.
 * @property date The informational context of this review with date of when it was written.
 */
data class Review(
  override val id: String,
  val isLoading: Boolean,
  val productId: ProductId,
  val user: UserUi,
  val rating: Float,
  val reviewText: ReviewTextUi,
  val isRecommended: Boolean,
  val date: TextSource,
) : ListItem(id = id)
