/*
 * OR-ing Integer.MIN_VALUE into label is idempotent, so repeated resumptions leave it negative
 * with the same low bits. Each resumption then re-enters DataMapper.convert with null and this
 * object.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code DataMapper.convert}. */
public final class PullContinuation extends c_2 {
    public Object result;
    public int label;
    public final DataMapper owner;

    public PullContinuation(DataMapper owner, Continuation completion) {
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
