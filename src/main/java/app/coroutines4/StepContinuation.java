/*
 * Continuation frame for a SwitchingCollector. Each resume stores the incoming result and sets the
 * top bit of state. It then calls the collector's invoke with this frame.
 */
package app.coroutines4;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SwitchingCollector owner;

    public StepContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        owner = switchingCollector;
    }

    @Override // coroutine3.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets just the sign bit, leaving the other bits of state as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
