/*
 * Flow that wraps an upstream flow: each collect subscribes upstream with a new FilterFlow built
 * from the downstream collector, the HomeViewModel and a mode derived from strategy. It passes
 * COROUTINE_SUSPENDED through unchanged and otherwise reports Unit, dropping whatever value
 * upstream.collect returned.
 */
package app.screen2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchFlowCollector implements Flow {
    public final Flow upstream;
    public final HomeViewModel cache;
    public final int strategy;

    public SearchFlowCollector(Flow upstream, HomeViewModel filter, int mode) {
        strategy = mode;
        this.upstream = upstream;
        this.cache = filter;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Strategy maps to FilterFlow mode as 0 to 0, 1 to 2, 2 to 3 and any other value to 4; no
        // strategy yields mode 1.
        switch (strategy) {
            case 0: {
                Object result = upstream.collect(new FilterFlow(collector, cache, 0), continuation);
                // Returning the marker lets the caller's coroutine suspend, and the result then
                // arrives later through the continuation.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 1: {
                Object result = upstream.collect(new FilterFlow(collector, cache, 2), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            case 2: {
                Object result = upstream.collect(new FilterFlow(collector, cache, 3), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
            default: {
                Object result = upstream.collect(new FilterFlow(collector, cache, 4), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
        }
    }
}
