/*
 * A no-argument action that sends one of two fixed explore events to a ProductViewModel, used
 * through its EventSink type. The kind chosen at construction decides which event is sent.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.explore.ExploreFirstEvent;
import app.explore.ExploreSecondEvent;
import app.viewmodel.EventSink;

public final class IndexedAction implements Function0 {
    public final int kind;
    public final ProductViewModel target;

    public IndexedAction(ProductViewModel productViewModel, int i) {
        this.kind = i;
        this.target = productViewModel;
    }

    @Override
    public final Object invoke() {
        // This assignment compiles only because ProductViewModel is an EventSink.
        EventSink eventSink = this.target;
        // Kind 0 sends ExploreFirstEvent. Every other kind value sends ExploreSecondEvent.
        switch (this.kind) {
            case 0:
                eventSink.send(ExploreFirstEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                eventSink.send(ExploreSecondEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
