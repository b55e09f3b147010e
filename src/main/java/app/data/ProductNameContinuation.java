/*
 * Resumes ProductUiUtils.saveProductName. invokeSuspend stores the resumed value in result and
 * calls saveProductName again with null arguments and itself as the continuation. Its fields are
 * typed for a Dao and a String.
 */
package app.data;

import app.productui.ProductUiUtils;

public final class ProductNameContinuation extends x90.c_2 {
    public Dao L$0;
    public String L$1;
    public Object result;
    public int state;

    public ProductNameContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return ProductUiUtils.saveProductName(null, null, this);
    }
}
