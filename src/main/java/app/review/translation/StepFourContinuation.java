/*
 * Suspension frame for SwitchSuspendFunction.resume that matches StepFiveContinuation field for
 * field; when resumed it stores the value and calls resume with itself as the continuation.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;

public final class StepFourContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchSuspendFunction owner;

    public StepFourContinuation(SwitchSuspendFunction switchSuspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = switchSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so the resumed call depends on this frame's fields.
        return this.owner.resume(null, this);
    }
}
