/*
 * Saves the incoming value in result and flags label's sign bit while keeping its low bits. It
 * then returns DataMapper.convert's outcome for a null first argument and this object.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code DataMapper.convert}. */
public final class StartContinuation extends c_2 {
    public Object result;
    public int label;
    public final DataMapper owner;

    public StartContinuation(DataMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.convert(null, this);
    }
}
