/*
 * Re-enters ResultMapper.map whenever resumed. The incoming value is kept in result and label's
 * top bit is set, then map gets null and this object.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code ResultMapper.map}. */
public final class ObserveContinuation extends c_2 {
    public Object result;
    public int label;
    public final ResultMapper owner;

    public ObserveContinuation(ResultMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.map(null, this);
    }
}
