/*
 * Continuation frame for a suspended wait: each resumption records the incoming value and passes
 * itself to the owner's awaitResult, whose return becomes this call's result.
 */
package app.engine;

import coroutine3.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public HitTestNode stepper;
    public final HitTestNode owner;
    public StepContinuation(HitTestNode owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        int i = this.state;
        // Setting the sign bit flags a resumption while keeping the low bits of state; e.g. state
        // 1 becomes 0x80000001.
        state = i | Integer.MIN_VALUE;
        return owner.awaitResult(this);
    }
}
