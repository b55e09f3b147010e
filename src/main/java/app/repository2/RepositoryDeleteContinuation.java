/*
 * Continuation for SkinHelperViewModel.hasMoreQuestions. When resumed, it stores the result, sets
 * the sign bit of stateFlags and returns whatever hasMoreQuestions(this) returns. The store and
 * label fields are left to that call.
 */
package app.repository2;

import coroutine3.c_2;

public final class RepositoryDeleteContinuation extends c_2 {
    public SkinHelperViewModel store;
    public final SkinHelperViewModel repository;
    public Object result;
    public int label;
    public int stateFlags;

    public RepositoryDeleteContinuation(SkinHelperViewModel repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.hasMoreQuestions(this);
    }
}
