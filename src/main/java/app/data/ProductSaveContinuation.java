/*
 * Resumes ProductUiUtils.saveProducts, which ProductSessionHandler calls with a Dao. invokeSuspend
 * stores the resumed value and calls saveProducts again with a null Dao and itself.
 */
package app.data;

import app.productui.ProductUiUtils;

public final class ProductSaveContinuation extends x90.c_2 {
    public Dao L$0;
    public Object result;
    public int state;

    public ProductSaveContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return ProductUiUtils.saveProducts(null, this);
    }
}
