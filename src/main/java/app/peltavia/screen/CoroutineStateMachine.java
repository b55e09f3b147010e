/*
 * Continuation that calls SwitchSuspendFunction.run again after a suspension, keeping the resumed
 * value in result.
 */
package app.peltavia.screen;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;

import coroutine3.c_2;

public final class CoroutineStateMachine extends c_2 {
    public int label;
    public Object result;
    public final SwitchSuspendFunction suspendFunction;

    public CoroutineStateMachine(SwitchSuspendFunction switchSuspendFunction, Continuation continuation) {
        super(continuation);
        this.suspendFunction = switchSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before calling back into run, with null as its first
        // argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.run(null, this);
    }
}
