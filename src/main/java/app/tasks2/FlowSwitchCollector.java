/*
 * Collects source after wrapping the downstream collector in one of three adapter types picked by
 * index. Indices 1 and 0 use DataMapper with variants 6 and 5. Indices 2 and 3 use
 * app.pipeline2.SwitchCollector with 4 and 18. Every other index uses
 * app.resume2.SwitchSuspendFunction with 19. Each branch returns Unit.INSTANCE once source.b
 * completes, or passes COROUTINE_SUSPENDED through unchanged.
 */
package app.tasks2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Collects {@code source} through the adapter that {@code index} selects. */
public final class FlowSwitchCollector implements id0.i {
    public final id0.x0_2 source;
    public final int index;
    public FlowSwitchCollector(id0.x0_2 source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object b(id0.j_2 collector, Continuation completion) {
        switch (this.index) {
            case 1: {
                    DataMapper adapter = new DataMapper(collector, 6);
                    Object result = source.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 0: {
                    DataMapper adapter = new DataMapper(collector, 5);
                    Object result = source.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 2: {
                    app.pipeline2.SwitchCollector adapter = new app.pipeline2.SwitchCollector(collector, 4);
                    Object result = source.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 3: {
                    app.pipeline2.SwitchCollector adapter = new app.pipeline2.SwitchCollector(collector, 18);
                    Object result = source.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Negative indices and any value above 3 fall here; for example, index 7 builds
            // SwitchSuspendFunction(collector, 19).
            default: {
                    app.resume2.SwitchSuspendFunction adapter = new app.resume2.SwitchSuspendFunction(collector, 19);
                    Object result = source.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
