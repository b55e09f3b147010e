/*
 * Continuation for SwitchSuspendFunction.invoke. When resumed, it stores the result, sets the sign
 * bit of stateFlags and calls invoke again with null and itself, returning that call's value
 * unchanged.
 */
package app.repository2;

import app.resume2.SwitchSuspendFunction;

import coroutine3.c_2;

import kotlin.coroutines.Continuation;

public final class SourceContinuation extends c_2 {

    public Object result;
    public final SwitchSuspendFunction source;

    public int stateFlags;

    public SourceContinuation(SwitchSuspendFunction source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return source.invoke(null, this);
    }
}
