/*
 * Holds the state of a suspended BringIntoViewRequesterRegistry.bringIntoView call: a saved Rect,
 * an array, two ints and the label that selects where execution resumes.
 */
package app.relocation;

import coroutine3.ContinuationImpl;


public final class ScrollToContinuation extends ContinuationImpl {
    public Object result;
    public final BringIntoViewRequesterRegistry registry;
    public androidx.compose.ui.geometry.Rect L$0;
    public Object[] L$1;
    public int I$0;
    public int I$1;
    public int label;

    public ScrollToContinuation(BringIntoViewRequesterRegistry bringIntoViewRequesterRegistry, ContinuationImpl continuation) {
        super(continuation);
        this.registry = bringIntoViewRequesterRegistry;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int label = this.label;
        // The sign bit is ORed into label before bringIntoView is re-entered with this
        // continuation; the resume value is kept in result for it to read.
        this.label = label = (label |= Integer.MIN_VALUE);
        return this.registry.bringIntoView(null, this);
    }
}
