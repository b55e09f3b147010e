/*
 * Continuation for SuspendPredicate.invoke. When resumed, it stores the result, sets the sign bit
 * of stateFlags and re-invokes the owner with null and itself. SecondStepContinuation and
 * ThirdStepContinuation have identical code.
 */
package app.sync2;

import app.settings2.SuspendPredicate;

import coroutine3.c_2;

import kotlin.coroutines.Continuation;

public final class FirstStepContinuation extends c_2 {

    public Object result;

    public int stateFlags;
    public final SuspendPredicate owner;

    public FirstStepContinuation(SuspendPredicate owner, Continuation completion) {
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
