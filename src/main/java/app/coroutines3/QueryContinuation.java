/*
 * Saves the suspended state of UserReviewViewModel.submitComposite. The receiver is fixed at
 * construction, while savedViewModel and savedName are slots for values that live across the
 * suspension. Resuming stores the result and calls the method again.
 */
package app.coroutines3;

import coroutine3.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public final UserReviewViewModel viewModel;
    public UserReviewViewModel savedViewModel;
    public String savedName;
    public int label;
    public Object result;

    public QueryContinuation(UserReviewViewModel userReviewViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userReviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the high bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.submitComposite(null, this);
    }
}
