package fd0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;

/**
 * Stands for kotlinx.coroutines' CoroutineContextKt helpers (R8 name fd0.a0_2): c hands on to the real
 * updateUndispatchedCompletion and wraps its result, whose g0() is clearThreadContext(); a joins two
 * contexts for a new coroutine.
 */
public final class a0_2 {
    private final UndispatchedCoroutine<?> coroutine;

    private a0_2(UndispatchedCoroutine<?> coroutine) {
        this.coroutine = coroutine;
    }

    /** clearThreadContext: true when the thread context is to be restored by the caller. */
    public boolean g0() {
        return coroutine.clearThreadContext();
    }

    public static a0_2 c(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        UndispatchedCoroutine<?> coroutine = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        return coroutine == null ? null : new a0_2(coroutine);
    }

    public static CoroutineContext a(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }
}
