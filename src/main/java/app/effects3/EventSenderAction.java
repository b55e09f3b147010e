/*
 * A no-argument action that sends one click event to the view model. The tag picks which one: tag
 * 0 sends PrimaryActionClicked, and any other tag sends SecondaryActionClicked.
 */
package app.effects3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dalmezo.PrimaryActionClicked;
import app.dalmezo.SecondaryActionClicked;
import app.viewmodel.EventSink;

public final class EventSenderAction implements Function0 {
    // tag selects which lambda body invoke() runs
    public final int tag;
    public final ProductViewModel eventSink;

    public EventSenderAction(final ProductViewModel eventSink, final int tag) {
        this.tag = tag;
        this.eventSink = eventSink;
    }

    @Override
    public final Object invoke() {
        int tag = this.tag;
        EventSink sink = eventSink;
        switch (tag) {
            // Both branches return Unit, because Function0 must return an object.
            case 0: sink.onEvent(PrimaryActionClicked.INSTANCE); return Unit.INSTANCE;
            default: sink.onEvent(SecondaryActionClicked.INSTANCE); return Unit.INSTANCE;
        }
    }
}
