/*
 * Stores every argument of a message bar call so the call can be repeated through invoke, which
 * passes the stored values to Analytics.messageBar together with the supplied composer. The fields
 * follow the same order in which messageBar receives them.
 */
package app.animation2;

import app.item2.Analytics;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class MessageContent implements Function2 {

    public final String messageText;
    public final boolean showIcon;
    public final long durationMillis;
    public final boolean isDismissible;
    public final Function1 onDismiss;
    public final List actions;
    public final Function0 onAction;
    public final Function1 onClose;
    public final Function1 onUndo;
    public final Modifier modifier;
    /**
     * Flag value captured at creation; invoke sets its lowest bit before passing it on through
     * p_2.k.
     */
    public final int changedFlags;

    public MessageContent(
            String messageText,
            boolean showIcon,
            long durationMillis,
            boolean isDismissible,
            Function1 onDismiss,
            List actions,
            Function0 onAction,
            Function1 onClose,
            Function1 onUndo,
            Modifier modifier,
            int changedFlags
    ) {
        this.messageText = messageText;
        this.showIcon = showIcon;
        this.durationMillis = durationMillis;
        this.isDismissible = isDismissible;
        this.onDismiss = onDismiss;
        this.actions = actions;
        this.onAction = onAction;
        this.onClose = onClose;
        this.onUndo = onUndo;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object active, Object presentationState) {
        // The first argument must be the composer type and the second an Integer; any other type
        // fails with ClassCastException before messageBar runs.
        o_2 composer = (o_2) active;

        ((Integer) presentationState).getClass();

        // OR with 1 sets bit 0 whether or not it was already set, so 4 becomes 5 and 5 stays 5.
        int updatedFlags = p_2.k(this.changedFlags | 1);

        Analytics.messageBar(
                this.messageText,
                this.showIcon,
                this.durationMillis,
                this.isDismissible,
                this.onDismiss,
                this.actions,
                this.onAction,
                this.onClose,
                this.onUndo,
                this.modifier,
                composer,
                updatedFlags
        );

        return Unit.a;
    }
}
