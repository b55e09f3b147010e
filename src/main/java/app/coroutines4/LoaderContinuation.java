/*
 * Continuation frame for a SwitchSuspendFunction. When resumed, it stores the result and sets the
 * top bit of state. It then calls the loader again with this frame, so the loader continues from
 * the frame's saved state.
 */
package app.coroutines4;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SwitchSuspendFunction loader;

    public LoaderContinuation(SwitchSuspendFunction loaderContinuation, Continuation continuation) {
        super(continuation);
        loader = loaderContinuation;
    }

    @Override // coroutine3.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower state bits
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.loader.invoke(null, this);
    }
}
