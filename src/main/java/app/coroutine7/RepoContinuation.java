/*
 * Keeps the resumption state for SuspendPredicate.invoke. invokeSuspend stores the value the
 * suspended call finished with, sets the resume flag on label, and calls invoke again with a null
 * first argument and this object.
 */
package app.coroutine7;

import app.settings2.SuspendPredicate;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendPredicate owner;

    public RepoContinuation(SuspendPredicate owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.invoke(null, this);
    }
}
