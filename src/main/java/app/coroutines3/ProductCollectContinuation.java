/*
 * Saves the suspended state of ProductFlowCollector.emit. Resuming records the result, sets the
 * sign bit of label, and re-enters emit on the kept collector with this continuation.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

import app.tasks2.ProductFlowCollector;

public final class ProductCollectContinuation extends ContinuationImpl {
    public final ProductFlowCollector scope;
    public int label;
    public Object result;

    public ProductCollectContinuation(ProductFlowCollector productFlowCollector, Continuation continuation) {
        super(continuation);
        this.scope = productFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR makes label negative; a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.scope.emit(null, this);
    }
}
