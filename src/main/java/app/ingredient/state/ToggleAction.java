/*
 * Action that flips the Boolean held in a u0_2 and then calls notifyChanged on the
 * ToggleViewModel. Every kind, from 0 to 3 and the default, runs the same two steps, so kind does
 * not change the outcome.
 */
package app.ingredient.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import toggle.ToggleViewModel;

import x1.u0_2;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final ToggleViewModel viewModel;
    /**
     * Must hold a non-null Boolean, because invoke unboxes getValue without a check; a null or
     * non-Boolean value throws.
     */
    public final u0_2 flag;

    public ToggleAction(ToggleViewModel toggleViewModel, u0_2 flagState, int kind) {
        this.kind = kind;
        this.viewModel = toggleViewModel;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                u0_2 booleanState = this.flag;
                // Reads the current value, negates it and writes it back. For example, true
                // becomes false.
                booleanState.setValue(Boolean.valueOf(!((Boolean) booleanState.getValue()).booleanValue()));
                // The flip happens first, so the flag already holds its new value when
                // notifyChanged runs.
                this.viewModel.notifyChanged();
                return Unit.INSTANCE;
            case 1:
                u0_2 booleanState2 = this.flag;
                booleanState2.setValue(Boolean.valueOf(!((Boolean) booleanState2.getValue()).booleanValue()));
                this.viewModel.notifyChanged();
                return Unit.INSTANCE;
            case 2:
                u0_2 booleanState3 = this.flag;
                booleanState3.setValue(Boolean.valueOf(!((Boolean) booleanState3.getValue()).booleanValue()));
                this.viewModel.notifyChanged();
                return Unit.INSTANCE;
            case 3:
                u0_2 booleanState4 = this.flag;
                booleanState4.setValue(Boolean.valueOf(!((Boolean) booleanState4.getValue()).booleanValue()));
                this.viewModel.notifyChanged();
                return Unit.INSTANCE;
            default:
                u0_2 booleanState5 = this.flag;
                booleanState5.setValue(Boolean.valueOf(!((Boolean) booleanState5.getValue()).booleanValue()));
                this.viewModel.notifyChanged();
                return Unit.INSTANCE;
        }
    }
}
