/*
 * Stores the resumed result and calls StepDispatcher.dispatch again with null and itself.
 */
package app.community.sync;

import app.tasks2.StepDispatcher;

/** Continuation that re-enters StepDispatcher.dispatch when resumed. */
public final class VoteStateContinuation extends x90.c_2 {
    public int label;
    public Object result;
    public final StepDispatcher owner;
    public VoteStateContinuation(StepDispatcher owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, so label 3 becomes Integer.MIN_VALUE +
        // 3.
        label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
