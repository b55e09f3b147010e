/*
 * Holds resumption state for ProductFlowCollector.emit. invokeSuspend saves the resumed value,
 * flags label, and calls emit again with a null value and this object, passing emit's return
 * straight back.
 */
package app.ui5;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;

public final class UpdateContinuation extends x90.c_2 {
    public int label;

    public final ProductFlowCollector collector;

    public Object result;

    public UpdateContinuation(ProductFlowCollector productFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = productFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // A suspension marker from emit is handed back unchanged, like any other result.
        return this.collector.emit(null, this);
    }
}
