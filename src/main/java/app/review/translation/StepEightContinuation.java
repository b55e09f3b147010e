/*
 * Suspension frame for ReviewTranslationManager.handleTranslationResult; it keeps the values that
 * method saves between suspension points and calls the method again when resumed.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

import app.review.ProfileRecord;

public final class StepEightContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public Object second;
    public ProfileRecord state;
    public int label;
    public final ReviewTranslationManager owner;

    public StepEightContinuation(ReviewTranslationManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into second, not result.
        this.second = obj;
        // Sets the sign bit of label and keeps its lower bits, which marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleTranslationResult(null, null, this);
    }
}
