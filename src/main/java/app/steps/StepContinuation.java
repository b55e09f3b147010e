/*
 * Holds resumption state for HitPointerData.await. invokeSuspend stores the resumed value and
 * flags label, then re-enters await on target. The step field is a further HitPointerData slot
 * that this class does not set.
 */
package app.steps;

import coroutine3.c_2;

public final class StepContinuation extends c_2 {
    public int label;

    public final HitPointerData target;

    public Object result;

    public HitPointerData step;

    public StepContinuation(HitPointerData hitPointerData, c_2 continuation) {
        super(continuation);
        this.target = hitPointerData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.target.await(this);
    }
}
