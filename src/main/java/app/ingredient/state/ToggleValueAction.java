/*
 * Zero-argument action on a single u0_2 holder, with behaviour chosen by kind. Kinds 0 to 3 negate
 * a Boolean value, 4 and 5 set the value to null, and any other kind returns the length of the
 * String it holds without changing it.
 */
package app.ingredient.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import x1.u0_2;

public final class ToggleValueAction implements Function0 {
    public final int kind;
    /**
     * Must hold a Boolean for kinds 0 to 3 and a String for the default kind; kinds 4 and 5 never
     * read it.
     */
    public final u0_2 flag;

    public ToggleValueAction(u0_2 flagState, int kind) {
        this.kind = kind;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                u0_2 booleanState = this.flag;
                // Casts the current value to Boolean and stores its negation. For example, false
                // becomes true.
                booleanState.setValue(Boolean.valueOf(!((Boolean) booleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                u0_2 booleanState2 = this.flag;
                booleanState2.setValue(Boolean.valueOf(!((Boolean) booleanState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                u0_2 booleanState3 = this.flag;
                booleanState3.setValue(Boolean.valueOf(!((Boolean) booleanState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                u0_2 booleanState4 = this.flag;
                booleanState4.setValue(Boolean.valueOf(!((Boolean) booleanState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            default:
                // Only this branch returns something other than Unit.INSTANCE: a boxed Integer,
                // such as 5 for "hello". A null value throws NullPointerException.
                return Integer.valueOf(((String) this.flag.getValue()).length());
        }
    }
}
