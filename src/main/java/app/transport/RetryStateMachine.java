/*
 * Continuation object for NetworkApi.getProductHistory. On resumption it stores the result, flags
 * the label, and calls getProductHistory(0, null) again with itself. A suspension marker is
 * returned untouched, so the caller suspends too.
 */
package app.transport;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.network3.NetworkApi;

import s90.u_2;

public final class RetryStateMachine extends ContinuationImpl {

    public final NetworkApi networkApi;

    public int label;

    public Object result;

    public RetryStateMachine(NetworkApi networkApi, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.networkApi = networkApi;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object productHistory = this.networkApi.getProductHistory(0, null, this);
        // a finished call is wrapped as a result value
        return productHistory == CoroutineSingletons.COROUTINE_SUSPENDED ? productHistory : new u_2(productHistory);
    }
}
