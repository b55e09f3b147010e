/*
 * Resumes ProductUiUtils.searchProducts. invokeSuspend stores the resumed value in result and
 * calls searchProducts again with five nulls, zero and itself. Its fields are typed for a Dao, an
 * Object, two lists, a UserReviewOwnershipEntity and an int.
 */
package app.data;

import app.productui.ProductUiUtils;
import app.review.model.UserReviewOwnershipEntity;
import java.util.List;

public final class ProductSearchContinuation extends x90.c_2 {
    public int I$0;
    public Dao L$0;
    public Object L$1;
    public List L$2;
    public List L$3;
    public UserReviewOwnershipEntity L$4;
    public Object result;
    public int state;

    public ProductSearchContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return ProductUiUtils.searchProducts(null, null, null, null, null, 0, this);
    }
}
