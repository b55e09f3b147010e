/*
 * Continuation frame for fetchUserReviews2: each resumption stores the incoming value, sets the
 * sign bit of label and calls fetchUserReviews2 with two null arguments and itself. The suspension
 * marker passes straight back to keep the caller suspended; any other value comes back wrapped in
 * a new Result.
 */
package app.repository;

import app.network3.CosmeticsRemoteSource;

import results.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutine3.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final CosmeticsRemoteSource source;
    public Object result;
    public int label;
    public FetchContinuation(CosmeticsRemoteSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        int i = label;
        label = i | Integer.MIN_VALUE;
        Object value = source.fetchUserReviews2(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
