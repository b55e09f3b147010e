package flags

import app.myreview.AllMyReviewState

/** Sets a flag of the my-reviews list's state. Kind 18: whether the swipe-to-remove snackbar shows. */
class FlagReducer(private val kind: Int, private val value: Boolean) : (AllMyReviewState) -> AllMyReviewState {
    override fun invoke(state: AllMyReviewState): AllMyReviewState = when (kind) {
        18 -> state.copy(isShowSwipeToRemoveSnackBar = value)
        else -> throw AssertionError(kind)
    }
}
