/*
 * Keeps the state of AnswerFlowCollector.handleInput across suspensions, in two object slots and a
 * DorbeLorProfileSync reference. invokeSuspend stores the result, flags label and calls
 * handleInput again with null and this continuation.
 */
package app.quiz2;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class RepoPairContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public Object second;
    public DorbeLorProfileSync repository;
    public int label;
    public final AnswerFlowCollector owner;

    public RepoPairContinuation(AnswerFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.handleInput(null, this);
    }
}
