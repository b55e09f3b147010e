/*
 * Saves the suspended state of SwitchCollector.emit. Resuming stores the result, marks label with
 * its sign bit and calls emit again with null and this continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

import app.pipeline2.SwitchCollector;

public final class FlowContinuation extends ContinuationImpl {
    public final SwitchCollector flow;
    public int label;
    public Object result;

    public FlowContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.flow = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
