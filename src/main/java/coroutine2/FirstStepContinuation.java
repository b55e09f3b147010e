/*
 * Continuation state for a SuspendPredicate call. On resume it stores the delivered value and a
 * step label, then hands itself back to the owner's invoke.
 */
package coroutine2;

import app.settings2.SuspendPredicate;
import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendPredicate owner;

    public FirstStepContinuation(SuspendPredicate suspendPredicate, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendPredicate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low step bits; for example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
