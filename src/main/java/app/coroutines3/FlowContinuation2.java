/*
 * Saves the suspended state of SwitchCollector.emit. On resumption it stores the result, marks the
 * label and calls emit again with null and this object.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

import app.pipeline2.SwitchCollector;

public final class FlowContinuation2 extends ContinuationImpl {
    public final SwitchCollector flow;
    public int label;
    public Object result;

    public FlowContinuation2(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.flow = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
