package s90;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt: b(initializer) is lazy(initializer), a(mode, initializer) is lazy(mode, initializer), handed on to kotlin.LazyKt. */
public final class n_2 {
    private n_2() {
    }

    public static <T> x_2<T> a(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return wrap(LazyKt.lazy(mode, initializer));
    }

    public static <T> x_2<T> b(Function0<? extends T> initializer) {
        return wrap(LazyKt.lazy(initializer));
    }

    /**
     * Unlike kotlin.LazyKt, which returns its own Lazy, this stub returns a new x_2 wrapper that
     * forwards only value, isInitialized and toString.
     */
    private static <T> x_2<T> wrap(kotlin.Lazy<T> lazy) {
        return new x_2<T>() {
            @Override public T getValue() {
                return lazy.getValue();
            }

            @Override public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override public String toString() {
                return lazy.toString();
            }
        };
    }
}
