/*
 * A no-argument action that clears one BooleanState to null and then inverts another. Both kind
 * values run the same two steps, in the same order.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.BooleanState;

public final class ResetToggleAction implements Function0 {
    public final int kind;
    public final BooleanState resetState;
    public final BooleanState toggleState;

    public ResetToggleAction(BooleanState booleanState, BooleanState booleanState2, int i) {
        this.kind = i;
        this.resetState = booleanState;
        this.toggleState = booleanState2;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch are identical, so the value of kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                // Clears resetState before the toggle; this order holds in both branches.
                this.resetState.setValue(null);
                BooleanState booleanState = this.toggleState;
                // Unboxes the current value, so a null toggleState value throws here. A value of
                // true becomes false.
                booleanState.setValue(!(Boolean) booleanState.getValue());
                return Unit.INSTANCE;
            default:
                this.resetState.setValue(null);
                BooleanState booleanState2 = this.toggleState;
                booleanState2.setValue(!(Boolean) booleanState2.getValue());
                return Unit.INSTANCE;
        }
    }
}
