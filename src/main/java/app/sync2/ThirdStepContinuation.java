/*
 * Continuation for SuspendPredicate.invoke, with the same code as the first and second step
 * classes. When resumed, it stores the result, sets the sign bit of stateFlags and re-invokes the
 * owner.
 */
package app.sync2;

import app.settings2.SuspendPredicate;

import coroutine3.c_2;

import kotlin.coroutines.Continuation;

public final class ThirdStepContinuation extends c_2 {

    public Object result;

    public int stateFlags;
    public final SuspendPredicate owner;

    public ThirdStepContinuation(SuspendPredicate owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
