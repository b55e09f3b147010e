/*
 * A flow adapter that collects the upstream of a FlowSource and passes each emission through a
 * wrapper around the downstream collector, with variant picking the wrapper. Variants 0, 1 and 2
 * use SwitchSuspendFunction with codes 7, 22 and 23, and any other value uses SwitchingCollector
 * with code 22. Each collect call makes a new wrapper and collects the upstream once.
 */
package app.flow3;

import app.coroutines4.SwitchingCollector;
import app.resume2.SwitchSuspendFunction;

import app.coroutines.FlowCollector;
import app.coroutines.FlowCollector2;
import app.coroutines.FlowSource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorDispatcher implements FlowCollector {
    public final int variant;
    public final FlowSource source;

    public CollectorDispatcher(FlowSource flowSource, int i) {
        this.variant = i;
        this.source = flowSource;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object collect = this.source.upstream.collect(new SwitchSuspendFunction(collector, 7), continuation);
                // A COROUTINE_SUSPENDED marker from upstream is returned as is so that the caller
                // suspends; any finished result is replaced by Unit, so the upstream's own return
                // value never reaches the caller.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.source.upstream.collect(new SwitchSuspendFunction(collector, 22), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.source.upstream.collect(new SwitchSuspendFunction(collector, 23), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            default:
                // The default branch uses SwitchingCollector instead of SwitchSuspendFunction,
                // with the same code 22 as variant 1.
                Object collect4 = this.source.upstream.collect(new SwitchingCollector(collector, 22), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }

    // Flow's collect: the interface's Kotlin default, which Java does not inherit.
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        return FlowCollector.DefaultImpls.collect(this, collector, continuation);
    }
}
