/*
 * Holds resume state for a suspended StepDispatcher.dispatch call; each resume records the
 * incoming value, sets the sign bit of label and re-enters dispatch, passing itself.
 */
package app.coroutine.sync;

import app.tasks2.StepDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public final StepDispatcher owner;

    public Object result;
    public int label;

    public SaveContinuation(StepDispatcher stepDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = stepDispatcher;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
