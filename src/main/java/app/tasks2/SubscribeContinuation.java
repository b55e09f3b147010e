/*
 * Resumes a suspended ProductSyncRepository.fetchProductDetails call by storing the resumed value
 * and re-entering the method with this object.
 */
package app.tasks2;

public final class SubscribeContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final ProductSyncRepository repository;

    public SubscribeContinuation(ProductSyncRepository productSyncRepository, x90.c_2 completion) {
        super(completion);
        this.repository = productSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for both leading arguments.
        Object value = this.repository.fetchProductDetails(null, null, this);
        // The suspension marker passes through unchanged; a finished value is wrapped in s90.u_2.
        if (value == w90.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new s90.u_2(value);
    }
}
