/*
 * A continuation frame for SwitchCollector.emit. On resumption it stores the result, marks itself
 * as resuming, and calls emit again with itself as the continuation.
 */
package location;

import app.pipeline2.SwitchCollector;

import coroutine3.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumableCollector extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final SwitchCollector collector;

    public ResumableCollector(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit is the Kotlin suspend state-machine marker that separates a
        // resumption from a fresh call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
