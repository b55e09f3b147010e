package s90;

/**
 * Stands for kotlin.Result in its boxed form, as the app's hand-written continuations make it with
 * {@code new u_2(value)} (kotlin.Result has no constructor that Java can call). {@link #a} holds the value,
 * or a failure (kotlin.Result.Failure, or {@link t_2}).
 */
public final class u_2 implements java.io.Serializable {
    /** Result.Companion. */
    public static final s_2 b = new s_2();
    public final Object a;

    public u_2(Object a) {
        this.a = a;
    }

    /** Result.exceptionOrNull of an unboxed result value. */
    public static Throwable a(Object value) {
        if (value instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) value).exception;
        return value instanceof t_2 ? ((t_2) value).a : null;
    }

    @Override public String toString() {
        return a(a) != null ? "Failure(" + a(a) + ")" : "Success(" + a + ")";
    }
}
