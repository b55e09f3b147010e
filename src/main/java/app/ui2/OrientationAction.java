/*
 * No-argument callback that reports a follow-state change to onChange: vertical true sends an
 * UnfollowAction, false sends a FollowAction, each built with mode.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.community6.ClickAction;
import app.community6.FollowAction;
import app.community6.UnfollowAction;

public final class OrientationAction implements Function0 {
    public final int mode;
    public final Function1 onChange;
    public final boolean vertical;
    public OrientationAction(Function1 onChange, boolean vertical, int mode) {
        this.onChange = onChange;
        this.vertical = vertical;
        this.mode = mode;
    }

    public Object invoke() {
        // A fresh action is created on every invoke, and both branches return Unit after calling
        // onChange once.
        if (vertical) {
            int v = mode;
            ClickAction action = new UnfollowAction(v);
            onChange.invoke(action);
        } else {
            int v = mode;
            ClickAction action = new FollowAction(v);
            onChange.invoke(action);
        }
        return Unit.INSTANCE;
    }
}
