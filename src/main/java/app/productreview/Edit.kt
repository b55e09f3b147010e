package app.productreview

import app.review.ReviewId
import app.text2.TextResourceSource
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Represents a data model containing properties for an `Edit` class that extends the
 * `ReviewButtonState` class.
 *
 * @param reviewId The identifier of review which user tap to edit.
 * @param isEditable A flag indicating whether the edit button is visible.
 */
data class Edit(val reviewId: ReviewId, val isEditable: Boolean) :
  ReviewButtonState(TextResourceSource(R.string.user_review_edit_button), isEditable, R.drawable.ic_edit)
