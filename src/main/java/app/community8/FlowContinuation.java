/*
 * Resumption state for SwitchingCollector.emit: keeps the resumed result and a label, then
 * re-enters emit with a null value and itself so the suspended emission can continue.
 */
package app.community8;

import app.coroutines4.SwitchingCollector;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector owner;

    public FlowContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.owner = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of the label changes.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
