/*
 * Resumes a suspended ProductFlowCollector.emit. It keeps the resume value in result, marks label,
 * and calls emit again with this object as the continuation.
 */
package app.pipeline2;

import app.tasks2.ProductFlowCollector;
import app.coroutines.j_2;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class SuspendingCall extends c_2 {
    public j_2 owner;
    public final ProductFlowCollector delegate;
    public int label;
    public Object result;

    public SuspendingCall(ProductFlowCollector delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the delegate that this call resumes a suspended one.
        label |= Integer.MIN_VALUE;
        // The value argument is null. The delegate gets its state from this object's result and
        // label.
        return this.delegate.emit(null, this);
    }
}
