/*
 * When resumed, this continuation stores the incoming result, sets the sign bit of stateFlags and
 * calls delegate.load(0, this) again. The value that load returns is passed straight back. The
 * collector and label fields are left for that call to use.
 */
package app.flow4;

import amplitude.identity.LocalDataSource;

import coroutine3.c_2;

public final class SuspendContinuation extends c_2 {

    public LocalDataSource collector;

    public int label;

    /** Raw result from a resumed suspending call, passed via [invokeSuspend] */
    public Object result;

    public int stateFlags;
    public final LocalDataSource delegate;

    public SuspendContinuation(LocalDataSource delegate, c_2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it keeps the lower 31 bits: a value of
        // 2 becomes -2147483646.
        this.stateFlags |= Integer.MIN_VALUE;
        return delegate.load(0, this);
    }
}
