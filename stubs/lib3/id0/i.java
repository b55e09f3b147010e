// Stands for kotlinx.coroutines.flow.Flow under the R8 short name id0.i, as compiled classes (Java and Kotlin)
// implement it: b is collect in its compiled form (the continuation passed by hand; returns COROUTINE_SUSPENDED or
// the result), with the R8-named collector id0.j_2. A library collecting such a flow calls collect, which hands on
// to b (a plain FlowCollector is wrapped as a j_2). Written in Java so that collect is a real default method.
package id0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface i extends Flow<Object> {
    Object b(j_2 collector, Continuation<?> continuation);

    @Override
    @SuppressWarnings("unchecked")
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        j_2 target = collector instanceof j_2 ? (j_2) collector : new CollectorAsJ((FlowCollector<Object>) collector);
        return b(target, continuation);
    }

    /** b with a plain kotlinx FlowCollector (a mapping collector written as one), seen as a j_2. */
    @SuppressWarnings("unchecked")
    default Object b(FlowCollector<? super Object> collector, Continuation<?> continuation) {
        return b(collector instanceof j_2 ? (j_2) collector : new CollectorAsJ((FlowCollector<Object>) collector), continuation);
    }
}
