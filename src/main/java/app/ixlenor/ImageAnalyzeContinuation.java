/*
 * Keeps the suspended state of ObjectBoundsProcessor.processImage. On resumption it stores the
 * outcome in result, sets the top bit of label and re-enters processImage with null and itself.
 */
package app.ixlenor;

import android.media.Image;

import coroutine3.ContinuationImpl;

public final class ImageAnalyzeContinuation extends ContinuationImpl {

    public ObjectBoundsProcessor state;
    public AutoCloseable closeable;
    public Image image;
    public int rotation;
    public Object result;
    public int label;
    public final ObjectBoundsProcessor owner;

    public ImageAnalyzeContinuation(ObjectBoundsProcessor processor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Marks the continuation as resumed for the state machine
        label = label | Integer.MIN_VALUE;
        // Whatever processImage returns, including a suspension marker, comes back unchanged with
        // no Result wrapping.
        return this.owner.processImage(null, this);
    }
}
