/*
 * Coroutine continuation that saves the value it resumes with and calls AppHelpers.updateUserType
 * again, passing itself as the only non-null argument.
 */
package app.data;

import app.shared.AppHelpers;
import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;
import subscription.ActiveSubscription;

public final class ProductContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ActiveSubscription source;
    public Holder productStore;

    public ProductContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before that re-entry.
        this.label |= Integer.MIN_VALUE;
        return AppHelpers.updateUserType(null, null, this);
    }
}
