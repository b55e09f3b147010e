package s90;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt: b(initializer) is lazy(initializer), handed on to kotlin.LazyKt. */
public final class n_2 {
    private n_2() {
    }

    public static <T> x_2<T> b(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = LazyKt.lazy(initializer);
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
