/*
 * Resume record for SwitchSuspendFunction.emit, holding the step result and label and re-entering
 * emit with itself when resumed.
 */
package app.effects3;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchSuspendFunction flow;

    public ScopedFlowContinuation(final SwitchSuspendFunction flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in the sign bit preserves the existing label value in the lower bits.
        this.label = this.label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
