/*
 * Suspension frame for ReviewTranslationManager.translateReview; helper and payload keep that
 * method's values across suspension, and resuming re-enters the method with this frame.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
    public ReviewTranslationManager helper;
    public Object payload;
    public Object result;
    public int label;
    public final ReviewTranslationManager owner;

    public StepOneContinuation(ReviewTranslationManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The literal 0x80000000 is the same sign bit as Integer.MIN_VALUE, so the lower label
        // bits stay as they were.
        this.label |= 0x80000000;
        return this.owner.translateReview(null, this);
    }
}
