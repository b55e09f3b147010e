/*
 * Zero-argument action that sends one of two singleton events to the owning view model through its
 * EventSink. Index 0 sends ClearSearchEvent, any other index sends PrependCompleteEvent, and both
 * return Unit.
 */
package app.coroutines4;

import app.viewmodel.EventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import search.intent.ClearSearchEvent;
import search.intent.PrependCompleteEvent;

public final class ActionInvoker implements Function0 {
    public final int index;
    public final SubmitProductCategoryViewModel owner;

    public ActionInvoker(SubmitProductCategoryViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int which = index;
        EventSink sink = owner;
        switch (which) {
            case 0:
                sink.send(ClearSearchEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                sink.send(PrependCompleteEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
