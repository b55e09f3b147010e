/*
 * Flow operator that collects its upstream flow through a SwitchingCollector wrapped around the
 * downstream collector. The wrapper's variant is picked from kind, so one class serves four
 * different per-element transformations. Collection is otherwise passed straight through to the
 * upstream flow.
 */
package app.flow7;

import app.coroutines4.SwitchingCollector;

import kotlin.Unit;

public final class FlowMapper implements id0.i {

    /**
     * Maps to the wrapper variant: 0 gives 19, 1 gives 20, 2 gives 25, and any other value gives
     * 28.
     */
    public final int kind;
    public final id0.i upstream;

    public FlowMapper(id0.i upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    /**
     * If upstream returns COROUTINE_SUSPENDED, that marker is passed back so the caller suspends
     * too; any other return is replaced by Unit. For example, kind 2 with a non-suspending
     * upstream collects through variant 25 and returns Unit.
     */
    public final Object b(id0.j_2 collector, kotlin.coroutines.Continuation completion) {
        SwitchingCollector wrapped;

        switch (kind) {
            case 0:
                wrapped = new SwitchingCollector(collector, 19);

                Object it = upstream.b(wrapped, completion);

                return it == w90.a_2.COROUTINE_SUSPENDED ? it : Unit.INSTANCE;

            case 1:
                wrapped = new SwitchingCollector(collector, 20);

                Object it2 = upstream.b(wrapped, completion);

                return it2 == w90.a_2.COROUTINE_SUSPENDED ? it2 : Unit.INSTANCE;


            case 2:
                wrapped = new SwitchingCollector(collector, 25);

                Object it3 = upstream.b(wrapped, completion);

                return it3 == w90.a_2.COROUTINE_SUSPENDED ? it3 : Unit.INSTANCE;

            default:
                wrapped = new SwitchingCollector(collector, 28);

                Object it4 = upstream.b(wrapped, completion);

                return it4 == w90.a_2.COROUTINE_SUSPENDED ? it4 : Unit.INSTANCE;
        }
    }
}
