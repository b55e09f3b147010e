/*
 * Collects delegate by wrapping the downstream collector in a ResultMapper that carries tag and a
 * variant chosen by index: 0 for index 0, 1 for anything else. A completed delegate.b value is
 * replaced by Unit.INSTANCE, and COROUTINE_SUSPENDED is returned unchanged.
 */
package app.tasks2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Collects {@code delegate} through a {@link ResultMapper} tagged with {@code tag}. */
public final class ChannelSwitchCollector implements id0.i {
    public final id0.g1_2 delegate;
    public final int index;
    public final String tag;
    public ChannelSwitchCollector(id0.g1_2 delegate, String tag, int index) {
        this.delegate = delegate;
        this.index = index;
        this.tag = tag;
    }

    @Override
    public final Object b(id0.j_2 collector, Continuation completion) {
        switch (this.index) {
            case 0: {
                    ResultMapper adapter = new ResultMapper(collector, tag, 0);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Every index except 0 lands here, negatives included; for example, index 3 builds
            // ResultMapper(collector, tag, 1).
            default: {
                    ResultMapper adapter = new ResultMapper(collector, tag, 1);
                    Object result = delegate.b(adapter, completion);
                    return result != w90.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
