package f80;

/**
 * Stands for dagger.internal.DoubleCheck (R8 name f80.a_2): a provider that asks its delegate once
 * and then returns that same instance, safe across threads.
 */
public final class a_2<T> implements c_2<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile c_2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private a_2(c_2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /** DoubleCheck.provider: wraps the delegate unless it is already a double check. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c_2 a(c_2 delegate) {
        if (delegate instanceof a_2) {
            return delegate;
        }
        return new a_2(delegate);
    }
}
