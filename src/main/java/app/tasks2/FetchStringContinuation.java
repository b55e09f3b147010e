/*
 * Resumes ProductSyncRepository.findProductById with a null argument and this object. The
 * suspension marker passes through, and a completed value is turned into a ProductId, or into null
 * when it is null.
 */
package app.tasks2;

import product3.ProductId;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of {@code ProductSyncRepository.findProductById}; wraps a non-null id. */
public final class FetchStringContinuation extends c_2 {
    public Object result;
    public int label;
    public final ProductSyncRepository owner;

    public FetchStringContinuation(ProductSyncRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.findProductById(null, this);
        if (value == a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        // The cast requires findProductById to finish with a String or null; any other type throws
        // ClassCastException here.
        String str = (String) value;
        return str != null ? new ProductId(str) : null;
    }
}
