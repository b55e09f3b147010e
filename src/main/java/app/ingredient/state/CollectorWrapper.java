/*
 * Wraps another id0.i so that collecting through b places an IngredientMapCollector in front of
 * the downstream collector. The IngredientMapCollector is built from that collector, the
 * HistorySegment source, and a mode taken from kind: 0 for kind 0 and 1 for any other kind.
 */
package app.ingredient.state;

import history.HistorySegment;

import kotlin.Unit;

public final class CollectorWrapper implements id0.i {
    public final int kind;
    public final id0.i delegate;
    public final HistorySegment source;

    public CollectorWrapper(id0.i delegate, HistorySegment source, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final Object b(id0.j_2 collector, kotlin.coroutines.Continuation completion) {
        switch (this.kind) {
            case 0:
                IngredientMapCollector mapCollector = new IngredientMapCollector(collector, this.source, 0);
                Object collected = this.delegate.b(mapCollector, completion);
                // Replaces a completed result with Unit.INSTANCE and passes only the
                // COROUTINE_SUSPENDED marker back unchanged.
                return collected != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            default:
                IngredientMapCollector mapCollector2 = new IngredientMapCollector(collector, this.source, 1);
                Object collected2 = this.delegate.b(mapCollector2, completion);
                return collected2 != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected2;
        }
    }
}
