/*
 * Continuation for SkinHelperViewModel.requestAnswer. When resumed, it stores the result, sets the
 * sign bit of stateFlags and calls requestAnswer(0L, false, this) again. The store, failed, delay
 * and error fields are not touched here.
 */
package app.repository2;

import coroutine3.c_2;

public final class RepositoryDelayContinuation extends c_2 {
    public final SkinHelperViewModel repository;
    public SkinHelperViewModel store;
    public boolean failed;
    public long delay;
    public Throwable error;
    public int stateFlags;
    public Object result;

    public RepositoryDelayContinuation(SkinHelperViewModel repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.requestAnswer(0L, false, this);
    }
}
