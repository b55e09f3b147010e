/*
 * No-argument callback that hands data from a MessageId2 model to a one-argument function. The two
 * constructors take the same values in swapped order, and that order alone picks kind 0 or 1.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.content2.LongResult;
import app.content2.MessageId;
import app.content2.MessageId2;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MessageId2 model;
    public ActionLambda(Function1 callback, MessageId2 model) {
        this.kind = 0;
        this.callback = callback;
        this.model = model;
    }

    public ActionLambda(MessageId2 model, Function1 callback) {
        this.kind = 1;
        this.model = model;
        this.callback = callback;
    }

    public Object invoke() {
        // Kind 0 wraps the model's id in a new LongResult on each call; any other kind forwards
        // messageId and skips the callback when it is null.
        switch (this.kind) {
            case 0:
                MessageId2 model = this.model;
                long id = model.id;
                LongResult result = new LongResult(id);
                this.callback.invoke(result);
                return Unit.INSTANCE;
            default:
                MessageId messageId = this.model.messageId;
                if (messageId != null) {
                    this.callback.invoke(messageId);
                }
                return Unit.INSTANCE;
        }
    }
}
