/*
 * Continuation frame that lets a suspended SwitchCollector.emit call resume: it keeps the state
 * label and the delivered result, then calls emit again with itself.
 */
package app.ui.coroutine;

import app.pipeline2.SwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final SwitchCollector owner;

    public ResumableContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.owner = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the Kotlin state-machine marker for a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
