/*
 * A continuation that, on resume, stores the incoming value and calls
 * ComponentDelegate.requestTranslation again with itself. It then passes the suspension marker
 * straight through, or wraps the finished value in a Result.
 */
package coroutines.impl;

import app.delegate2.ComponentDelegate;

import coroutine3.ContinuationImpl;

import core.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation extends ContinuationImpl {
    public final ComponentDelegate delegate;
    public int label;
    public Object result;

    public ResultContinuation(ComponentDelegate componentDelegate, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = componentDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647, before
        // requestTranslation sees this continuation again.
        this.label |= Integer.MIN_VALUE;
        Object requestTranslation = this.delegate.requestTranslation(null, this);
        if (requestTranslation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestTranslation;
        }
        return new Result(requestTranslation);
    }
}
