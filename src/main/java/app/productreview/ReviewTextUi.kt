/*
 * Review text plus its translation state and loading and collapsed flags.
 */
package app.productreview

import app.sync.ReviewMessage

data class ReviewTextUi(
  val text: String,
  val reviewTextTranslationType: ReviewMessage,
  val isLoading: Boolean,
  val isCollapsed: Boolean,
)
