/*
 * Suspension frame for ReviewTranslationManager.getReviewById; the cache field and the String
 * field named owner keep saved values, while owner2 is the manager it resumes on.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

import s90.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StepThreeContinuation extends ContinuationImpl {
    public ReviewTranslationManager cache;
    public String owner;
    public Object result;
    public int label;
    public final ReviewTranslationManager owner2;

    public StepThreeContinuation(ReviewTranslationManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reviewById = this.owner2.getReviewById(null, this);
        // Only a non-suspended outcome is wrapped in a Result; COROUTINE_SUSPENDED passes through
        // as is.
        return reviewById == CoroutineSingletons.COROUTINE_SUSPENDED ? reviewById : new Result(reviewById);
    }
}
