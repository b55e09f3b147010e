/*
 * Resumption state for StepDispatcher.dispatch. invokeSuspend records the result, sets the sign
 * bit of label to mark a resumption, and re-enters dispatch with a null first argument and itself.
 */
package app.effects;

import app.tasks2.StepDispatcher;

import kotlin.coroutines.Continuation;

import coroutine3.c_2;

public final class ResumeOnSuspend extends c_2 {

    public final StepDispatcher owner;
    public Object result;
    public int label;

    public ResumeOnSuspend(
            StepDispatcher owner,
            Continuation continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
