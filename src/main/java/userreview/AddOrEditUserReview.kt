package userreview

import app.dialog.ReviewDialogType

/**
 * Action that opens the review dialog of the given type.
 */
internal data class AddOrEditUserReview(val type: ReviewDialogType) : UserReviewAction()
