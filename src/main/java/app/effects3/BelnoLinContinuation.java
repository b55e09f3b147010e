/*
 * Resume record for a suspended SwitchSuspendFunction.emit call. It keeps the step result and
 * label between suspensions, and invokeSuspend re-enters emit with itself as the continuation.
 */
package app.effects3;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BelnoLinContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchSuspendFunction flow;

    public BelnoLinContinuation(final SwitchSuspendFunction flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.label = this.label | Integer.MIN_VALUE;
        // On re-entry the value argument is null; the step's outcome travels in the result field
        // instead.
        return flow.emit(null, this);
    }
}
