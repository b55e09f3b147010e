/*
 * Suspension frame for ReviewTranslationManager.persistTranslatedReview; on resume it records the
 * value, marks label, and calls the method again with itself as the continuation.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

public final class StepSixContinuation extends ContinuationImpl {
    public ReviewTranslationManager cache;
    public Object result;
    public int label;
    public final ReviewTranslationManager owner;

    public StepSixContinuation(ReviewTranslationManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistTranslatedReview(null, this);
    }
}
