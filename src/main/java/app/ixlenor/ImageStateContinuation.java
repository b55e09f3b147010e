/*
 * Keeps the suspended state of ObjectBoundsProcessor.resetBounds. On resumption it stores the
 * outcome in result, sets the top bit of label and calls resetBounds again with itself, returning
 * its value unchanged.
 */
package app.ixlenor;

import coroutine3.ContinuationImpl;

public final class ImageStateContinuation extends ContinuationImpl {

    public ObjectBoundsProcessor state;
    public Object result;
    public int label;
    public final ObjectBoundsProcessor owner;

    public ImageStateContinuation(ObjectBoundsProcessor processor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Marks the continuation as resumed for the state machine
        label = label | Integer.MIN_VALUE;
        return this.owner.resetBounds(this);
    }
}
