package fd0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine of the app's own withTimeout (R8 name fd0.k2_2, after kotlinx.coroutines'
 * private TimeoutCoroutine): a scope coroutine over the caller's continuation d that, run when the
 * time e runs out, cancels itself with a j2_2. c is its context.
 */
public final class k2_2 extends kotlinx.coroutines.internal.ScopeCoroutine<Object> implements Runnable {
    public final long e;
    public final Continuation<Object> d;
    public final CoroutineContext c;

    @SuppressWarnings("unchecked")
    public k2_2(long time, Continuation<?> uCont) {
        super(uCont.getContext(), (Continuation<Object>) uCont);
        this.e = time;
        this.d = (Continuation<Object>) uCont;
        this.c = getContext();
    }

    @Override
    public void run() {
        cancelCoroutine(new j2_2("Timed out waiting for " + e + " ms", this));
    }
}
