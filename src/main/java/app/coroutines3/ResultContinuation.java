/*
 * Saves the suspended state of UserReviewViewModel.submitReview. Resuming stores the result, sets
 * the sign bit of label and calls submitReview again with only this continuation.
 */
package app.coroutines3;

import coroutine3.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final UserReviewViewModel viewModel;
    public UserReviewViewModel savedViewModel;
    public int label;
    public Object result;

    public ResultContinuation(UserReviewViewModel userReviewViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userReviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits and turns the value negative.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.submitReview(this);
    }
}
