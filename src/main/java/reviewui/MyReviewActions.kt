package reviewui

import app.myreview.MyReviewAction
import app.review.MyReviewItem
import product3.ProductImage

// What the my-reviews list sends its view model, and the effect it answers the add button with.

/** The add-review button. */
data object ClickAddReview : MyReviewAction

/** Show the swipe-to-remove snackbar. */
data object ShowSnackBar : MyReviewAction

/** Load the list again; the snackbar's undo (a swiped review waiting for its removal comes back). */
data object RefreshReviews : MyReviewAction

/** A request of the list failed. */
data class HandleError(val throwable: Throwable) : MyReviewAction

/** A review swiped away: removed once its snackbar is gone, unless undone. */
data class SwipeToRemove(val review: MyReviewItem) : MyReviewAction

/** A review's product image was tapped. */
data class ClickImage(val image: ProductImage) : MyReviewAction

/** A review was tapped: its details open. */
data class SelectReview(val review: MyReviewItem) : MyReviewAction

/** Effect: open the writing of a review. */
data object NavigateToAddReview
