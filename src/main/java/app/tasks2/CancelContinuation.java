/*
 * Re-enters DataMapper.convert on resumption. It first stores the resumed value in result and
 * flags label's top bit, then calls convert with null and this object.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code DataMapper.convert}. */
public final class CancelContinuation extends c_2 {
    public Object result;
    public int label;
    public final DataMapper owner;

    public CancelContinuation(DataMapper owner, Continuation completion) {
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
