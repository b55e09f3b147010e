/*
 * Continuation tied to an IngredientMapCollector. When resumed, it records the result, sets the
 * highest bit of label, and calls the collector's emit again with a null value and itself.
 */
package app.ingredient.state;

import kotlin.coroutines.Continuation;

import coroutine3.c_2;

public final class ViewModelContinuationOne extends c_2 {
    public Object result;
    public int label;
    public final IngredientMapCollector owner;

    public ViewModelContinuationOne(IngredientMapCollector ingredientMapCollector, Continuation completion) {
        super(completion);
        this.owner = ingredientMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
