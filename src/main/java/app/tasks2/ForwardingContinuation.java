/*
 * Resumes a suspended ProductSyncRepository.importProducts call by storing the resumed value and
 * re-entering the method with this object.
 */
package app.tasks2;

public final class ForwardingContinuation extends x90.c_2 {
    public ProductSyncRepository owner;
    public Object pendingKey;
    public Object pendingValue;
    public Object result;
    public int label;
    public final ProductSyncRepository repository;

    public ForwardingContinuation(ProductSyncRepository productSyncRepository, x90.c_2 completion) {
        super(completion);
        this.repository = productSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        // importProducts is called statically, so the repository is passed explicitly as the first
        // argument; its result is returned unwrapped.
        return ProductSyncRepository.importProducts(this.repository, null, this);
    }
}
