/*
 * Holds the state of a suspended SwitchSuspendFunction.process call; on resume it saves the result
 * and re-enters process with this continuation.
 */
package app.flow3;

import app.resume2.SwitchSuspendFunction;

import coroutine3.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class JoinCollectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchSuspendFunction ss;

    public JoinCollectionContinuation(SwitchSuspendFunction ss, Continuation continuation) {
        super(continuation);
        this.ss = ss;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label while keeping its lower bits is the Kotlin convention for
        // marking a resumed continuation; process gets null as its value because the real result
        // sits in result.
        this.label |= Integer.MIN_VALUE;
        return this.ss.process((Object) null, this);
    }
}
