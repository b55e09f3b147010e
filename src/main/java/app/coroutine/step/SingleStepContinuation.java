/*
 * Resumption frame for StepOwner.step. It records the resumed value, sets the sign bit of its
 * label and calls step again with 0 and itself. Whatever step yields goes back unchanged,
 * including the suspension marker.
 */
package app.coroutine.step;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleStepContinuation extends ContinuationImpl {

    public final StepOwner owner;

    public Object result;
    public Object unused;
    public int label;

    public SingleStepContinuation(StepOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;

        return owner.step(0, this);
    }
}
