/*
 * Continuation frame for SwitchCollector.emit: on resume it stores the value, sets the high bit of
 * labelState while preserving its lower bits, and calls emit on flow with a null value and this
 * same frame.
 */
package app.screen2;

import app.pipeline2.SwitchCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SearchCollectContinuation extends ContinuationImpl {
    public final SwitchCollector flow;
    public int labelState;
    public Object result;

    public SearchCollectContinuation(SwitchCollector node, Continuation continuation) {
        super(continuation);
        this.flow = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
