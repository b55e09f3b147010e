/*
 * Continuation for SkinHelperViewModel.refreshStatus. When resumed, it stores the result, sets the
 * sign bit of stateFlags and returns whatever refreshStatus(this) returns. The store field is left
 * to that call.
 */
package app.repository2;

import coroutine3.c_2;

public final class RepositorySaveContinuation extends c_2 {

    public SkinHelperViewModel store;

    /** Raw result from a resumed suspending call, passed via [invokeSuspend] */
    public Object result;
    public final SkinHelperViewModel repository;
    public int stateFlags;

    public RepositorySaveContinuation(SkinHelperViewModel repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.refreshStatus(this);
    }

}
