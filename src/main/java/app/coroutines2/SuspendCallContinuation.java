/*
 * Continuation for a suspending call to NetworkApi.getProductIngredients: when resumed, it stores
 * the incoming result and calls that method again with itself as the continuation.
 */
package app.coroutines2;

import app.network3.NetworkApi;

import s90.u_2;

import coroutine3.c_2;

public final class SuspendCallContinuation extends c_2 {

    /** The object with the suspend method being called. */
    public final NetworkApi target;
    public    int            label;
    public    Object         result;

    public SuspendCallContinuation(NetworkApi target, c_2 completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        label |= 0x80000000;
        this.result = result;
        // The two leading arguments are null, so any state for the call travels through this
        // object.
        Object invokeSuspend = target.getProductIngredients(
                null, null, this);
        // A suspend marker is passed straight back so the caller suspends too; any other value is
        // wrapped in u_2.
        if (invokeSuspend == w90.a_2.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new u_2(invokeSuspend);
    }
}
