/*
 * Resumes a suspended ProductSyncRepository.refreshAll call by re-entering that method with this
 * object as its continuation.
 */
package app.tasks2;

public final class CollectContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final ProductSyncRepository repository;

    public CollectContinuation(ProductSyncRepository productSyncRepository, x90.c_2 completion) {
        super(completion);
        this.repository = productSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, after storing the resumed value in
        // result.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.refreshAll(this);
        // The COROUTINE_SUSPENDED marker is returned unchanged; any finished value is wrapped in
        // s90.u_2.
        if (value == w90.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new s90.u_2(value);
    }
}
