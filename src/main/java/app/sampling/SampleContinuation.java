/*
 * Suspension frame for CosmeticsRemoteSource.getUvIndex; when resumed it stores the value, marks
 * label, and calls getUvIndex again with itself as the continuation.
 */
package app.sampling;

import app.network3.CosmeticsRemoteSource;

import s90.Result;

import coroutine3.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SampleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CosmeticsRemoteSource owner;

    public SampleContinuation(CosmeticsRemoteSource cosmeticsRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cosmeticsRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both coordinates are passed as 0.0 here, so the resumed call must rely on the state held
        // in this frame.
        Object uvIndex = this.owner.getUvIndex(0.0d, 0.0d, this);
        return uvIndex == CoroutineSingletons.COROUTINE_SUSPENDED ? uvIndex : new Result(uvIndex);
    }
}
