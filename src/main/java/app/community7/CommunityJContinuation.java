/*
 * A continuation frame for ProductFlowCollector.emit. invokeSuspend stores the resumed value in
 * result, then calls emit again with a null value and this frame, so the saved label and result
 * travel back with it.
 */
package app.community7;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class CommunityJContinuation extends ContinuationImpl
{

    public final ProductFlowCollector owner;
    public Object result;
    public int label;

    public CommunityJContinuation(ProductFlowCollector productflowcollector, Continuation continuation)
    {
        super(continuation);
        owner = productflowcollector;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sign bit marks the frame as resumed
        label = label | 0x80000000;
        return owner.emit(null, this);
    }
}
