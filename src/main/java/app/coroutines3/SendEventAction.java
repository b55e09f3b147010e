/*
 * A no-argument action that sends one of two fixed event singletons to a UserReviewViewModel, used
 * through its EventSink type. The kind passed at construction chooses which event is sent.
 */
package app.coroutines3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.review3.ItemIconOne;
import app.review3.ItemIconTwo;
import app.viewmodel.EventSink;

public final class SendEventAction implements Function0 {
    public final int kind;
    public final UserReviewViewModel channel;

    public SendEventAction(UserReviewViewModel userReviewViewModel, int i) {
        this.kind = i;
        this.channel = userReviewViewModel;
    }

    @Override
    public final Object invoke() {
        // This assignment compiles only because UserReviewViewModel is an EventSink.
        EventSink eventSink = this.channel;
        // Kind 0 sends ItemIconOne. Any other value, including negative ones, sends ItemIconTwo.
        switch (this.kind) {
            case 0:
                eventSink.send(ItemIconOne.INSTANCE);
                return Unit.INSTANCE;
            default:
                eventSink.send(ItemIconTwo.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
