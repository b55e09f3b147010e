/*
 * Re-enters ProductFlowCollector.emit with a null first argument and this object each time it is
 * resumed. Before that call it saves the resumed value in result and sets label's sign bit.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code ProductFlowCollector.emit}. */
public final class ReadContinuation extends c_2 {
    public Object result;
    public int label;
    public final ProductFlowCollector owner;

    public ReadContinuation(ProductFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
