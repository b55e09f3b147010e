/*
 * Continuation for ProductViewModel.fetchIngredient: savedViewModel, result and mask hold its
 * state between resumptions.
 */
package app.product.screen;

import app.coroutines.SuspendContinuation;

public final class FetchIngredientContinuation extends SuspendContinuation {
    public ProductViewModel savedViewModel;
    public Object result;
    public int mask;
    public final ProductViewModel owner;

    public FetchIngredientContinuation(ProductViewModel productViewModel, SuspendContinuation continuation) {
        super(continuation);
        this.owner = productViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // On resume it stores the result, sets the top bit of mask, and re-enters fetchIngredient
        // with this continuation.
        this.result = object;
        this.mask |= 0x80000000;
        return ProductViewModel.fetchIngredient(this.owner, this);
    }
}
