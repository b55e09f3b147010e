/*
 * Resumes a suspended barcode lookup on CosmeticsRemoteSource: invokeSuspend stores the value it
 * was resumed with, sets the sign bit of resumeState and calls getBarcode again with a null first
 * argument and itself as the continuation.
 */
package app.pipeline3;

import app.network3.CosmeticsRemoteSource;

import core.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutine3.ContinuationImpl;

public final class BelnoLinContinuation extends ContinuationImpl {

    public final CosmeticsRemoteSource source;
    public int resumeState;
    public Object result;

    public BelnoLinContinuation(CosmeticsRemoteSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before the suspend call runs again.
        this.resumeState |= Integer.MIN_VALUE;
        // Example: resumeState 1 becomes 1 | MIN_VALUE, that is -2147483647, before this call.
        Object r = source.getBarcode(null, this);
        // A suspension marker is returned bare; anything else is wrapped in a core.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new Result(r);
    }
}
