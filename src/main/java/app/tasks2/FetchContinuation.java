/*
 * Resumes a suspended ItemRepository.clearItems call by storing the resumed value and re-entering
 * the method with this object.
 */
package app.tasks2;

public final class FetchContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final ItemRepository repository;

    public FetchContinuation(ItemRepository taskRepositoryFilterQueries, x90.c_2 completion) {
        super(completion);
        this.repository = taskRepositoryFilterQueries;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.clearItems(this);
        // The suspension marker passes through unchanged; any other value is wrapped in s90.u_2.
        if (value == w90.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new s90.u_2(value);
    }
}
