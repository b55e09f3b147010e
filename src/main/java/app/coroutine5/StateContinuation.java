/*
 * Holds the state of a suspended ProductFlowCollector.emit call: the caller's continuation, the
 * value it resumed with and a label. On resumption it passes itself back into emit with a null
 * value.
 */
package app.coroutine5;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public final ProductFlowCollector collector;
    /**
     * Step counter; invokeSuspend sets its top bit, so label 1 becomes Integer.MIN_VALUE | 1 and
     * the low bits are kept.
     */
    public int label;

    public StateContinuation(ProductFlowCollector productFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = productFlowCollector;
    }

    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resumption and re-enter the suspended call
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
