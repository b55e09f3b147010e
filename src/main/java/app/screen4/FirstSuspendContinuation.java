/*
 * Resumption frame for a suspended SwitchSuspendFunction.emit call: it keeps the resumed value in
 * result and re-enters emit with a null value and itself.
 */
package app.screen4;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class FirstSuspendContinuation extends ContinuationImpl {
    public final SwitchSuspendFunction repository;
    public Object result;
    public int suspendState;

    public FirstSuspendContinuation(SwitchSuspendFunction switchSuspendFunction, Continuation continuation2) {
        super(continuation2);
        this.repository = switchSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a suspendState of 1 becomes -2147483647.
        this.suspendState |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
