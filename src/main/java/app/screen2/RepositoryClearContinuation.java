/*
 * Continuation frame for FilterFlow.process: on resume it records the value, sets the high bit of
 * labelState while keeping its lower bits, and calls process on repository with a null value and
 * this frame.
 */
package app.screen2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RepositoryClearContinuation extends ContinuationImpl {
    public final FilterFlow repository;
    public int labelState;
    public Object result;

    public RepositoryClearContinuation(FilterFlow owner, Continuation continuation) {
        super(continuation);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return repository.process(null, this);
    }
}
