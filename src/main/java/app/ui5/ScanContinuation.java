/*
 * Holds resumption state for SwitchingCollector.invoke. invokeSuspend records the resumed value
 * and the flagged label, then calls invoke again on collector with a null value and this object.
 */
package app.ui5;

import app.coroutines4.SwitchingCollector;

import kotlin.coroutines.Continuation;

public final class ScanContinuation extends x90.c_2 {
    public int label;

    public final SwitchingCollector collector;

    public Object result;

    public ScanContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Whatever invoke returns, including a suspension marker, passes straight back to the
        // caller.
        return this.collector.invoke(null, this);
    }
}
