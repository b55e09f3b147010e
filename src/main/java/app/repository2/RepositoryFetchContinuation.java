/*
 * Continuation for EventCollector.handleResult. When resumed, it stores the result, sets the sign
 * bit of stateFlags and re-calls handleResult with null and itself. The session field is not
 * touched here.
 */
package app.repository2;

import app.coroutines.v1_2;

import app.effects.EventCollector;

import coroutine3.c_2;

import kotlin.coroutines.Continuation;

public final class RepositoryFetchContinuation extends c_2 {

    public v1_2 session;

    /** Raw result from a resumed suspending call, passed via [invokeSuspend] */
    public Object result;
    public final EventCollector owner;
    public int stateFlags;

    /**
     * Takes any Continuation as its completion, unlike the SkinHelperViewModel continuations,
     * which require a c_2.
     */
    public RepositoryFetchContinuation(EventCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.handleResult(null, this);
    }
}
