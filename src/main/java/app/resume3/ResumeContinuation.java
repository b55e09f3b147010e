/*
 * Continuation frame that, when resumed, stores the incoming value and re-enters owner.execute
 * with a null first argument and itself, returning whatever execute returns. Only result and state
 * are written in this class; target and stepper are not.
 */
package app.resume3;

import app.premium.Stepper;

import coroutine3.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ContinuationTarget owner;
    public ContinuationTarget target;
    public Stepper stepper;
    public ResumeContinuation(ContinuationTarget owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit marks this call as a resumption of the continuation.
        state |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
