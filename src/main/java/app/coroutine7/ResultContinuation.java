/*
 * Saves the result and label of a paused TaskRunner.run call; invokeSuspend records the resumed
 * value, flags label and re-enters run with this object.
 */
package app.coroutine7;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaskRunner owner;

    public ResultContinuation(TaskRunner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.run(null, this);
    }
}
