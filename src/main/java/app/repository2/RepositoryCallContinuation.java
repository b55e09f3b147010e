/*
 * Continuation for SkinHelperViewModel.loadQuestionFlow. When resumed, it records the result, sets
 * the sign bit of stateFlags and calls loadQuestionFlow again with itself.
 */
package app.repository2;

import coroutine3.c_2;

import s90.u_2;

import w90.a_2;

public final class RepositoryCallContinuation extends c_2 {

    /** Raw result from a resumed suspending call, passed via [invokeSuspend] */
    public Object result;

    public int stateFlags;
    public final SkinHelperViewModel repository;

    public RepositoryCallContinuation(SkinHelperViewModel repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        Object config = repository.loadQuestionFlow(this);
        // The COROUTINE_SUSPENDED marker is returned as is, while any other value is wrapped in a
        // new u_2.
        if (config == a_2.COROUTINE_SUSPENDED) return config;
        return new u_2(config);
    }
}
