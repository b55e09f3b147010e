/*
 * Continuation holding the state of a suspended SwitchSuspendFunction.call. Resuming stores the
 * incoming result, flags label as resumed and re-enters call(null, this).
 */
package app.resume2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateB extends ContinuationImpl {

    public Object result;

    /**
     * The sign bit of label is set only by invokeSuspend; the lower bits mark the suspension
     * point, per Kotlin's convention.
     */
    public int label;

    public final SwitchSuspendFunction function;

    public ResumeStateB(SwitchSuspendFunction switchSuspendFunction, Continuation continuation) {
        super(continuation);
        this.function = switchSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.call(null, this);
    }
}
