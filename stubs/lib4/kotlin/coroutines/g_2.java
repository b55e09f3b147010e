package kotlin.coroutines;

/** Stands for kotlin.coroutines.EmptyCoroutineContext (R8 name kotlin.coroutines.g_2): a is the real instance. */
public final class g_2 {
    private g_2() {}

    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
