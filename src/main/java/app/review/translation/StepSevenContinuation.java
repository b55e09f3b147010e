/*
 * Suspension frame for ReviewTranslationManager.translateReviewText; it keeps a MyReviewItem and a
 * manager reference between suspension points and re-enters that method when resumed.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

import app.review.MyReviewItem;

public final class StepSevenContinuation extends ContinuationImpl {
    public MyReviewItem actual;
    public ReviewTranslationManager cache;
    public Object result;
    public int label;
    public final ReviewTranslationManager owner;

    public StepSevenContinuation(ReviewTranslationManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument and this frame as the continuation.
        return this.owner.translateReviewText(null, this);
    }
}
