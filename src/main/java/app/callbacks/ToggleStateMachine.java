/*
 * Continuation object for SwitchCollector.emit that keeps the resume result and a step label
 * between suspensions.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline2.SwitchCollector;

public final class ToggleStateMachine extends ContinuationImpl {

    public final SwitchCollector collector;

    public int label;

    public Object result;

    public ToggleStateMachine(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so under the Kotlin coroutine
        // convention the re-entered emit reuses this object and its label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
