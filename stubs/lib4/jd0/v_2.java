package jd0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Stands for kotlinx.coroutines.flow.internal.SafeCollector (R8 name jd0.v_2): a holds the downstream
 * collector, b the context collection started in; emit hands on to a real SafeCollector made from them.
 */
public final class v_2<T> implements FlowCollector<T> {
    public final FlowCollector<T> a;
    public final CoroutineContext b;
    private final SafeCollector<T> real;

    public v_2(FlowCollector<T> collector, CoroutineContext collectContext) {
        a = collector;
        b = collectContext;
        real = new SafeCollector<>(collector, collectContext);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> completion) {
        return real.emit(value, completion);
    }

    /** SafeCollector.releaseIntercepted, called once the collection ends. */
    public void d() {
        real.releaseIntercepted();
    }
}
