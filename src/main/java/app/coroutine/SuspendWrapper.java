/*
 * A continuation that, when resumed, re-enters BarcodeUploader.uploadSuspend with the fixed
 * arguments 0, 0 and null and itself as the continuation.
 */
package app.coroutine;

import amplitude.identity.BarcodeUploader;

import coroutine3.ContinuationImpl;

import runtime.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendWrapper extends ContinuationImpl {

    public Object result;

    public int label;

    public final BarcodeUploader delegate;

    public SuspendWrapper(final BarcodeUploader delegate, final ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit (0x80000000) of label before re-entering uploadSuspend.
        this.label |= (int)-2147483648;
        result = this.delegate.uploadSuspend(0, 0, null, (ContinuationImpl)this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // A finished value is wrapped in Result, while the suspended marker is returned as is so
        // the caller also suspends.
        return new Result(result);
    }
}
