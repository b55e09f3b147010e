/*
 * Resumes a suspended IngredientRepository.fetchIngredient call by storing the resumed value and
 * re-entering the method with this object as its continuation.
 */
package app.tasks2;

public final class IndexedCallContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final IngredientRepository repository;

    public IndexedCallContinuation(IngredientRepository productSyncRepositoryAdvanced, x90.c_2 completion) {
        super(completion);
        this.repository = productSyncRepositoryAdvanced;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes 0 and null ahead of this continuation.
        Object value = this.repository.fetchIngredient(0, null, this);
        // The marker is returned as is; any finished value is wrapped in s90.u_2.
        if (value == w90.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new s90.u_2(value);
    }
}
