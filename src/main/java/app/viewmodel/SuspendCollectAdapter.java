/*
 * A FlowCollector that passes each emitted value, together with the stored scope, to the handler.
 * Both tags behave the same.
 */
package app.viewmodel;

import app.function.BooleanTransform;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendCollectAdapter implements FlowCollector {
    // tag selects which lambda body emit() runs
    public final int tag;
    public final BooleanTransform handler;
    public final CoroutineScope scope;

    public SuspendCollectAdapter(final BooleanTransform handler, final CoroutineScope scope, final int tag) {
        this.tag = tag;
        this.handler = handler;
        this.scope = scope;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        switch (tag) {
            case 0: {
                Object __result = handler.invoke(scope, value, continuation);
                // If the handler suspends, the suspension marker is passed up so the collector
                // suspends too. Otherwise the handler's result is dropped and Unit is returned.
                return __result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : __result;
            }
            default: {
                Object __result = handler.invoke(scope, value, continuation);
                return __result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : __result;
            }
        }
    }
}
