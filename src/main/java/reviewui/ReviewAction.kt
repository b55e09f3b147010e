package reviewui

import app.review3.ReviewScreenState
import navresult.SaveStatus
import product2.ErrorDialogType

/** What the write / edit review screen asks of UserReviewViewModel. */
sealed interface ReviewAction {
    data object HandleSendButtonClick : ReviewAction
    data object HandleGalleryClick : ReviewAction
    data object HandleExitButtonClick : ReviewAction
    data object HandleHintClick : ReviewAction
    data class SetupRating(val rating: Float) : ReviewAction
    data class SetupRecommendation(val isRecommended: Boolean) : ReviewAction
    data class UpdateReviewMessage(val message: String) : ReviewAction
    data class UpdateShareMyProfile(val shareMyProfile: Boolean) : ReviewAction
}

/** One-off events of the write / edit review screen: effects of the review screen ([ReviewScreenState]). */
sealed class ReviewEvent : ReviewScreenState() {
    /** The product's picture, for a product that has no reviews yet. */
    data class SetupProductImage(val imageUrl: String) : ReviewEvent()

    /** Close the screen, handing [status] to the screen below. */
    data class PopWithResult(val status: SaveStatus) : ReviewEvent()

    data class ShowError(val errorDialogType: ErrorDialogType) : ReviewEvent()

    /** The backend already holds a review of this product by the user. */
    data object ReviewDuplicateError : ReviewEvent()
}
