/*
 * Continuation frame for a SwitchingCollector. On resume it saves the result and sets the sign bit
 * of state. It then hands itself back to the collector's invoke to continue from there.
 */
package app.coroutines4;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SwitchingCollector owner;

    public ProcessContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        owner = switchingCollector;
    }

    @Override // coroutine3.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only the sign bit set, so the OR leaves the remaining state bits
        // intact.
        this.state |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
