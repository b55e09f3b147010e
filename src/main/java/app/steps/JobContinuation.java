/*
 * Holds resumption state for ProductFlowCollector.emit. invokeSuspend records the resumed value,
 * flags label, and calls emit again with this object, so emit can read its own saved label and
 * result.
 */
package app.steps;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;

import coroutine3.c_2;

public final class JobContinuation extends c_2 {
    public int label;

    public final ProductFlowCollector collector;

    public Object result;

    public JobContinuation(ProductFlowCollector productFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = productFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the value, and emit's return, including a suspension marker, is handed
        // back unchanged.
        return this.collector.emit(null, this);
    }
}
