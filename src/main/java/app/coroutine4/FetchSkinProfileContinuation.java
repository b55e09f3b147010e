/*
 * Continuation that, when resumed, stores the result and re-enters
 * CosmeticsRemoteSource.fetchSkinProfile with itself, passing suspension through.
 */
package app.coroutine4;

import app.network3.CosmeticsRemoteSource;

import s90.u_2;

import w90.a_2;

import coroutine3.c_2;

public final class FetchSkinProfileContinuation extends c_2 {
    public Object result;
    public int label;
    public final CosmeticsRemoteSource owner;

    public FetchSkinProfileContinuation(
        CosmeticsRemoteSource owner,
        c_2 continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed when the call re-enters.
        label = label | Integer.MIN_VALUE;
        Object outcome = owner.fetchSkinProfile(this);
        // The COROUTINE_SUSPENDED marker goes back unchanged so the caller keeps waiting; any
        // other outcome is wrapped in a new u_2.
        return outcome == a_2.COROUTINE_SUSPENDED ? outcome : new u_2(outcome);
    }
}
