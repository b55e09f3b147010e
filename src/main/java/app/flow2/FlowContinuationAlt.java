/*
 * Saves the suspended state of SwitchCollector.emit in the same way as FlowContinuation. Resuming
 * stores the result, sets label's sign bit and re-enters emit on the kept collector.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

import app.pipeline2.SwitchCollector;

public final class FlowContinuationAlt extends ContinuationImpl {
    public final SwitchCollector flow;
    public int label;
    public Object result;

    public FlowContinuationAlt(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.flow = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes; for example, 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
