/*
 * Resume record for SwitchSuspendFunction.emit. It stores the last step result and the label, then
 * calls emit again with itself so the suspended call can continue.
 */
package app.effects3;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchSuspendFunction flow;

    public CollectionContinuation(final SwitchSuspendFunction flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit keeps the stored label in its low bits while flagging re-entry.
        this.label = this.label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
