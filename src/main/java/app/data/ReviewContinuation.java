package app.data;

import app.codec2.AppUtils;
import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class ReviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LazyContext repository;

    public ReviewContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before loadDorbeLorAnswers is re-entered with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loadDorbeLorAnswers(null, this);
    }
}
