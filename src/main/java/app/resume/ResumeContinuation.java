/*
 * Continuation that on resume stores the value, sets resumeLabel's sign bit and calls
 * BarcodeUploader.upload again with itself.
 */
package app.resume;

import amplitude.identity.BarcodeUploader;

import coroutine3.ContinuationImpl;

import app.lang.Result;

import app.suspend.CoroutineSingletons;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;
    public final BarcodeUploader uploader;
    public int resumeLabel;

    public ResumeContinuation(BarcodeUploader barcodeUploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.uploader = barcodeUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object outcome = this.uploader.upload(this);
        // The suspension marker is returned as is so the caller keeps suspending; any other
        // outcome is boxed in a Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
