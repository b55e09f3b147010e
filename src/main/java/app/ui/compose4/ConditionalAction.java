/*
 * Defers a no-argument action behind a boolean and an int mode, both fixed at construction; each
 * invoke calls the action zero or one time and returns Unit. Example: with condition false, modes
 * 0 and 2 call it once while mode 1 skips it.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final int mode;
    public final boolean condition;
    public final Function0 action;

    public ConditionalAction(boolean condition, Function0 action, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Mode 1 runs the action when the condition holds; every other mode when it does not.
        switch (mode) {
            case 0:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
