/*
 * Continuation object for SwipeController.cancelSwipe. On resumption it stores the incoming
 * result, flags the label's sign bit, and calls cancelSwipe again with itself, so the call
 * continues from its saved step.
 */
package app.presenter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateMachine extends ContinuationImpl {

    public final SwipeController controller;

    public int label;

    public Object result;

    public SwipeController savedController;

    public LoadStateMachine(SwipeController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.cancelSwipe(this);
    }
}
