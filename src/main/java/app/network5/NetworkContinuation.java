/*
 * Resumption state for ProductFlowCollector.emit: keeps the resumed result and a label, then
 * re-enters emit with a null value and itself so the suspended emission can continue.
 */
package app.network5;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class NetworkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductFlowCollector owner;

    public NetworkContinuation(ProductFlowCollector productFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = productFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of the label changes.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
