/*
 * Saves the suspended state of the static UserReviewViewModel.checkNameAvailability. Resuming
 * stores the result, sets label's sign bit and calls that method again.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class LabelContinuation extends ContinuationImpl {
    public UserReviewViewModel savedViewModel;
    public int label;
    public Object result;

    public LabelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On re-entry both leading arguments are null; only this object carries state.
        return UserReviewViewModel.checkNameAvailability(null, null, this);
    }
}
