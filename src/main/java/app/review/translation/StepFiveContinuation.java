/*
 * Suspension frame for SwitchSuspendFunction.resume; it keeps the resume value and label between
 * suspension points and hands itself back to resume when resumed.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;

public final class StepFiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchSuspendFunction owner;

    public StepFiveContinuation(SwitchSuspendFunction switchSuspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = switchSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed and leaves the lower label bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
