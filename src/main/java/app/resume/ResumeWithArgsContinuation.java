/*
 * Continuation that on resume stores the value, sets resumeLabel's sign bit and re-enters
 * BarcodeUploader.uploadWith, passing null for both leading arguments and itself last.
 */
package app.resume;

import amplitude.identity.BarcodeUploader;

import coroutine3.ContinuationImpl;

import app.lang.Result;

import app.suspend.CoroutineSingletons;

public final class ResumeWithArgsContinuation extends ContinuationImpl {

    public Object result;
    public final BarcodeUploader uploader;
    public int resumeLabel;

    public ResumeWithArgsContinuation(BarcodeUploader barcodeUploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.uploader = barcodeUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object outcome = this.uploader.uploadWith(null, null, this);
        // Only the suspension marker passes through unwrapped; every other outcome is returned
        // inside a new Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
