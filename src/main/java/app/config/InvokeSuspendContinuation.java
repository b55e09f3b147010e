/*
 * Continuation for RemoteConfigFetcher.fetchAndActivateConfig. When resumed, it records the
 * result, sets the highest bit of label, and calls that method again with itself.
 */
package app.config;

import s90.u_2;

import coroutine3.c_2;

public final class InvokeSuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final RemoteConfigFetcher owner;

    public InvokeSuspendContinuation(RemoteConfigFetcher remoteConfigFetcher, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = remoteConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.owner.fetchAndActivateConfig(this);
        // COROUTINE_SUSPENDED is returned as it is so the caller still sees the suspension. Any
        // other value is wrapped in a new u_2.
        return fetched == w90.a_2.COROUTINE_SUSPENDED ? fetched : new u_2(fetched);
    }
}
