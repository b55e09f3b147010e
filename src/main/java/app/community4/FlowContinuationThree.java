/*
 * Continuation that holds a SwitchCollector. When resumed, it stores the result, sets the highest
 * bit of label, and re-enters the collector's emit with a null value and itself as the
 * continuation.
 */
package app.community4;

import app.pipeline2.SwitchCollector;

import kotlin.coroutines.Continuation;

import coroutine3.c_2;

public final class FlowContinuationThree extends c_2 {
    public Object result;
    public int label;
    public final SwitchCollector $collector;

    public FlowContinuationThree(SwitchCollector switchCollector, Continuation completion) {
        super(completion);
        this.$collector = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
