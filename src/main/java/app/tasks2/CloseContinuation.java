/*
 * Each invokeSuspend stores the resumed value and sets the sign bit of label without touching its
 * low bits. It then re-enters DataMapper.convert with null and this object and returns its result.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code DataMapper.convert}. */
public final class CloseContinuation extends c_2 {
    public Object result;
    public int label;
    public final DataMapper owner;

    public CloseContinuation(DataMapper owner, Continuation completion) {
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
