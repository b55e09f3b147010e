package snackbar

import app.myreview.AllMyReviewState

/** The my-reviews list's snackbar. Kind 5: the swipe-to-remove snackbar shows. */
class SnackBarReducer(private val kind: Int) : (AllMyReviewState) -> AllMyReviewState {
    override fun invoke(state: AllMyReviewState): AllMyReviewState = when (kind) {
        5 -> state.copy(isShowSwipeToRemoveSnackBar = true)
        else -> throw AssertionError(kind)
    }
}
