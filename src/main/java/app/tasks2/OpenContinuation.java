/*
 * Each resumption records the value in result and ORs Integer.MIN_VALUE into label. It then calls
 * ResultMapper.map with null and this object, returning map's outcome untouched.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code ResultMapper.map}. */
public final class OpenContinuation extends c_2 {
    public Object result;
    public int label;
    public final ResultMapper owner;

    public OpenContinuation(ResultMapper owner, Continuation completion) {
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
