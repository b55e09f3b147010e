/*
 * Continuation frame for ProductViewModel.syncAnalytics: on resume it stores the value, sets the
 * high bit of labelState and re-enters the static syncAnalytics with the outer view model and this
 * same frame.
 */
package app.product2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreStateContinuation extends ContinuationImpl {
    public final ProductViewModel outer;
    public ProductViewModel owner;
    public int labelState;
    public Object result;

    public StoreStateContinuation(ProductViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return ProductViewModel.syncAnalytics(outer, this);
    }
}
