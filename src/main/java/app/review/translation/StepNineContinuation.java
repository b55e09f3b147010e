/*
 * Suspension frame for ReviewTranslationManager.translateMessage; arg1, arg2, content and the
 * mutable owner field keep the method's values between suspension points, and the final owner2 is
 * the instance it resumes on.
 */
package app.review.translation;

import coroutine3.ContinuationImpl;

import app.review.ReviewContent;

import s90.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StepNineContinuation extends ContinuationImpl {
    public String arg1;
    public String arg2;
    public ReviewContent content;
    public ReviewTranslationManager owner;
    public Object result;
    public int label;
    public final ReviewTranslationManager owner2;

    public StepNineContinuation(ReviewTranslationManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object translateMessage = this.owner2.translateMessage(null, this);
        // The suspension marker is returned unchanged so the caller still sees a suspension; any
        // other outcome is wrapped in a Result.
        return translateMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? translateMessage : new Result(translateMessage);
    }
}
