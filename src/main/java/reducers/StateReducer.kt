package reducers

import app.coroutine6.UserReviewViewModel
import app.myreview.AllMyReviewState
import app.myreview.PagingMyReviewUi

/** A state change of the my-reviews list, told apart by kind. Kind 12: the list shows the view model's pages. */
class StateReducer(private val viewModel: UserReviewViewModel, private val kind: Int) : (AllMyReviewState) -> AllMyReviewState {
    override fun invoke(state: AllMyReviewState): AllMyReviewState = when (kind) {
        12 -> state.copy(pagingMyReviewUi = PagingMyReviewUi(viewModel.pagedReviews))
        else -> throw AssertionError(kind)
    }
}
