/*
 * Collects delegate through an adapter chosen by index. Indices 0–5 wrap the downstream collector
 * in DataMapper, 6–24 in StepDispatcher, and 25–28 plus every other value in
 * app.pipeline2.SwitchCollector. Each adapter gets a fixed variant number that equals the index
 * only for 0, 1 and 2. Every branch hands the adapter and the caller's continuation to delegate.b,
 * then returns Unit.INSTANCE when that call completes or COROUTINE_SUSPENDED unchanged. The second
 * constructor lets a kotlinx Flow reach the same dispatch by converting it through asR8Flow before
 * the primary constructor stores it.
 */
package app.tasks2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Collects {@code delegate} through the adapter that {@code index} selects. */
public final class SwitchFlowCollector implements id0.i {
    /**
     * Collected once per b call through a fresh adapter; no adapter is kept between calls.
     */
    public final id0.i delegate;
    /**
     * Fixed at construction, so one instance always builds the same adapter type and variant.
     */
    public final int index;
    /**
     * No range check is made: any int is accepted, and values outside 0–28 reach the default
     * branch.
     */
    public SwitchFlowCollector(id0.i delegate, int index) {
        this.delegate = delegate;
        this.index = index;
    }

    @Override
    public final Object b(id0.j_2 collector, Continuation completion) {
        // Cases are listed out of order, but a switch jumps by value. The index-to-variant mapping
        // below follows no single formula.
        switch (this.index) {
            // Indices 0, 1 and 2 pass straight through as the variant; for example, index 1 builds
            // DataMapper(collector, 1).
            case 1: {
                    DataMapper adapter = new DataMapper(collector, 1);
                    // The caller's completion goes directly to delegate.b, so this method creates
                    // no continuation of its own.
                    Object result = delegate.b(adapter, completion);
                    // A non-suspended return, whatever its value, null included, is discarded and
                    // replaced by Unit.INSTANCE.
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 0: {
                    DataMapper adapter = new DataMapper(collector, 0);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Index 2 is the last one whose DataMapper variant equals the index.
            case 2: {
                    DataMapper adapter = new DataMapper(collector, 2);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // From here the DataMapper variants stop tracking the index: 3 gives 11, 4 gives 27
            // and 5 gives 28.
            case 3: {
                    DataMapper adapter = new DataMapper(collector, 11);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 4: {
                    DataMapper adapter = new DataMapper(collector, 27);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 5: {
                    DataMapper adapter = new DataMapper(collector, 28);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Across indices 6–24 the StepDispatcher variants run 0, 3, 4, 5, 7, 8, 9, 12–21, 25,
            // 27, skipping 1, 2, 6, 10, 11, 22–24 and 26.
            case 6: {
                    StepDispatcher adapter = new StepDispatcher(collector, 0);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Indices 7–9 give the index minus four; for example, 8 builds
            // StepDispatcher(collector, 4).
            case 7: {
                    StepDispatcher adapter = new StepDispatcher(collector, 3);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 8: {
                    StepDispatcher adapter = new StepDispatcher(collector, 4);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 9: {
                    StepDispatcher adapter = new StepDispatcher(collector, 5);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Indices 10–12 give the index minus three; for example, 11 builds
            // StepDispatcher(collector, 8).
            case 10: {
                    StepDispatcher adapter = new StepDispatcher(collector, 7);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 11: {
                    StepDispatcher adapter = new StepDispatcher(collector, 8);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 12: {
                    StepDispatcher adapter = new StepDispatcher(collector, 9);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Indices 13–22 give the index minus one; for example, 17 builds
            // StepDispatcher(collector, 16).
            case 13: {
                    StepDispatcher adapter = new StepDispatcher(collector, 12);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 14: {
                    StepDispatcher adapter = new StepDispatcher(collector, 13);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 15: {
                    StepDispatcher adapter = new StepDispatcher(collector, 14);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 16: {
                    StepDispatcher adapter = new StepDispatcher(collector, 15);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 17: {
                    StepDispatcher adapter = new StepDispatcher(collector, 16);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 18: {
                    StepDispatcher adapter = new StepDispatcher(collector, 17);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 19: {
                    StepDispatcher adapter = new StepDispatcher(collector, 18);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 20: {
                    StepDispatcher adapter = new StepDispatcher(collector, 19);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 21: {
                    StepDispatcher adapter = new StepDispatcher(collector, 20);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 22: {
                    StepDispatcher adapter = new StepDispatcher(collector, 21);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // The last two StepDispatcher cases break that pattern: 23 gives 25 and 24 gives 27.
            case 23: {
                    StepDispatcher adapter = new StepDispatcher(collector, 25);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Variant 27 here matches DataMapper's variant 27 in case 4, but the two cases build
            // different adapter types.
            case 24: {
                    StepDispatcher adapter = new StepDispatcher(collector, 27);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Indices 25–28 use SwitchCollector with variants 2, 3, 8 and 10, in that order.
            case 25: {
                    app.pipeline2.SwitchCollector adapter = new app.pipeline2.SwitchCollector(collector, 2);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 26: {
                    app.pipeline2.SwitchCollector adapter = new app.pipeline2.SwitchCollector(collector, 3);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 27: {
                    app.pipeline2.SwitchCollector adapter = new app.pipeline2.SwitchCollector(collector, 8);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 28: {
                    app.pipeline2.SwitchCollector adapter = new app.pipeline2.SwitchCollector(collector, 10);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Negative indices and any value above 28 land here; for example, index -1 and index
            // 40 both build SwitchCollector(collector, 12).
            default: {
                    app.pipeline2.SwitchCollector adapter = new app.pipeline2.SwitchCollector(collector, 12);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }

    // a plain kotlinx Flow (a SavedStateHandle's state flow: pipeline2's CachedProductViewModel) collected
    // the same way, seen as the R8-named flow.
    public SwitchFlowCollector(kotlinx.coroutines.flow.Flow<?> flow, int index) {
        // Converting inside the primary constructor call means b only ever sees delegate as an
        // id0.i, whichever constructor was used.
        this(asR8Flow(flow), index);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static id0.i asR8Flow(kotlinx.coroutines.flow.Flow<?> flow) {
        // A flow that already implements id0.i is stored as is, with no extra lambda layer.
        if (flow instanceof id0.i) return (id0.i) flow;
        // Any other flow is wrapped in a lambda whose b forwards the collector and continuation to
        // the flow's collect. The raw Flow cast and the unchecked Continuation cast are what the
        // annotation above suppresses.
        return (collector, continuation) -> ((kotlinx.coroutines.flow.Flow) flow).collect(collector, (Continuation) continuation);
    }
}
