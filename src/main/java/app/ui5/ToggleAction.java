/*
 * A callback that flips a Boolean held in a u0_2 state and then sends StateToggled to the
 * ScanViewModel, returning Unit. Both index branches run the same steps, so the index does not
 * change behavior.
 */
package app.ui5;

import app.barcode.camera.StateToggled;

import x1.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int index;

    public final ScanViewModel listener;

    public final u0_2 stateHolder;

    public ToggleAction(ScanViewModel scanViewModel, u0_2 booleanState, int index) {
        this.index = index;
        this.listener = scanViewModel;
        this.stateHolder = booleanState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                u0_2 booleanState = this.stateHolder;
                // The stored value must be a non-null Boolean, or the cast or unboxing fails. For
                // example, true becomes false.
                booleanState.setValue(!((Boolean) booleanState.getValue()).booleanValue());
                final StateToggled event = StateToggled.INSTANCE;
                ScanViewModel scanViewModel = this.listener;
                // The event is sent only after the new value is written, so onEvent runs once the
                // flip is in place.
                scanViewModel.onEvent(event);
                break;
            default:
                u0_2 booleanState2 = this.stateHolder;
                booleanState2.setValue(!((Boolean) booleanState2.getValue()).booleanValue());
                final StateToggled event2 = StateToggled.INSTANCE;
                ScanViewModel scanViewModel2 = this.listener;
                scanViewModel2.onEvent(event2);
                break;
        }
        return Unit.INSTANCE;
    }
}
