/*
 * Stores the resumed value and sets label's sign bit, so label 3 becomes -2147483645. It then
 * re-enters DataMapper.convert with null and this object, returning whatever comes back.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code DataMapper.convert}. */
public final class ScheduleContinuation extends c_2 {
    public Object result;
    public int label;
    public final DataMapper owner;

    public ScheduleContinuation(DataMapper owner, Continuation completion) {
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
