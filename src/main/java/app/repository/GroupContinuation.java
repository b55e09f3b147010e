/*
 * Continuation frame for fetchReviewGroups: when resumed it saves the incoming value, sets the
 * sign bit of label and calls fetchReviewGroups with two null arguments and itself. If that call
 * suspends, its marker is returned as is; otherwise the value is wrapped in a new Result.
 */
package app.repository;

import app.network3.CosmeticsRemoteSource;

import results.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutine3.ContinuationImpl;

public final class GroupContinuation extends ContinuationImpl {
    public final CosmeticsRemoteSource source;
    public Object result;
    public int label;
    public GroupContinuation(CosmeticsRemoteSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        int i = label;
        label = i | Integer.MIN_VALUE;
        Object value = source.fetchReviewGroups(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
