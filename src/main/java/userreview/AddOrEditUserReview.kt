/*
 * Action carrying the dialog type for adding or editing a review.
 */
package userreview

import product2.BaseModel as ReviewDialogType

internal data class AddOrEditUserReview(val type: ReviewDialogType) : UserReviewAction()
