package f80;

/**
 * Stands for dagger.internal.SingleCheck (R8 name f80.e_2): a provider that keeps the first instance
 * its delegate gives; concurrent first calls may each ask the delegate.
 */
public final class e_2<T> implements c_2<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile c_2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private e_2(c_2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object local = instance;
        if (local == UNINITIALIZED) {
            c_2<T> providerReference = provider;
            if (providerReference == null) {
                local = instance;
            } else {
                local = providerReference.get();
                instance = local;
                provider = null;
            }
        }
        return (T) local;
    }

    /** SingleCheck.provider: wraps the delegate unless it is already a single or double check. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c_2 a(c_2 delegate) {
        if (delegate instanceof e_2 || delegate instanceof a_2) {
            return delegate;
        }
        return new e_2(delegate);
    }
}
