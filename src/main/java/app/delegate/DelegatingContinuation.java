/*
 * Continuation that, when resumed, records the resume value and hands itself back to
 * CertificationInteractor.execute, returning whatever execute returns.
 */
package app.delegate;

import coroutine3.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {

    public Object result;
    public int resumeLabel;
    public final CertificationInteractor interactor;

    public DelegatingContinuation(CertificationInteractor certificationInteractor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = certificationInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so a label of 2 becomes Integer.MIN_VALUE +
        // 2.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.interactor.execute(this);
    }
}
