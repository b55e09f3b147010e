/*
 * Suspension frame for ReviewTranslationManager.fetchReviewSummary; it keeps the resume value and
 * label and calls that method again with itself when resumed.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

import s90.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewTranslationManager owner;

    public StepTwoContinuation(ReviewTranslationManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchReviewSummary = this.owner.fetchReviewSummary(null, this);
        // Returns COROUTINE_SUSPENDED unchanged when the call suspends again; any finished outcome
        // is wrapped in a Result.
        return fetchReviewSummary == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchReviewSummary : new Result(fetchReviewSummary);
    }
}
