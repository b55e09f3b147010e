/*
 * Resumption frame for a suspended ProductFlowCollector.emit call: it keeps the resumed value in
 * result and re-enters emit with a null value and itself.
 */
package app.screen4;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final ProductFlowCollector dataSource;
    public Object result;
    public int suspendState;

    public LoadContinuation(ProductFlowCollector productFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.dataSource = productFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a suspendState of 2 becomes -2147483646.
        this.suspendState |= Integer.MIN_VALUE;
        return this.dataSource.emit(null, this);
    }
}
