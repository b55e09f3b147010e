package kotlin.coroutines;

/** Stands for kotlin.coroutines.CoroutineContext.plus (R8 name kotlin.coroutines.e_2.c): hands on to the real context. */
public final class e_2 {
    private e_2() {}

    public static CoroutineContext c(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
