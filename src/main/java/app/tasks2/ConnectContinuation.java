/*
 * Routes a resumption back into DataMapper.convert. The incoming value goes to result, label gains
 * its top bit (label 1 becomes -2147483647), and convert receives null plus this object.
 */
package app.tasks2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/** Continuation of {@code DataMapper.convert}. */
public final class ConnectContinuation extends c_2 {
    public Object result;
    public int label;
    public final DataMapper owner;

    public ConnectContinuation(DataMapper owner, Continuation completion) {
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
