/*
 * No-argument callback that flips the boolean held in toggleState and then sends CloseCamera to
 * the view model. For every mode value, including the default branch, the work is the same: negate
 * the stored flag, dispatch, and return Unit.
 */
package app.callbacks;

import camera.CloseCamera;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import x1.u0_2;

public final class ToggleActions implements Function0 {

    public final SubmitFromCameraViewModel viewModel;

    public final u0_2 toggleState;

    public final int mode;

    public ToggleActions(SubmitFromCameraViewModel viewModel, u0_2 toggleState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.toggleState = toggleState;
    }

    public Object invoke() {
        switch (this.mode) {
            case 0:
                u0_2 state = this.toggleState;
                // The stored value is cast to Boolean and unboxed, so toggleState must hold a
                // non-null Boolean or this line throws before anything is dispatched.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                // The flag is flipped before CloseCamera is dispatched.
                this.viewModel.dispatch(CloseCamera.INSTANCE);
                return Unit.INSTANCE;
            default:
                u0_2 defaultState = this.toggleState;
                defaultState.setValue(!((Boolean) defaultState.getValue()).booleanValue());
                this.viewModel.dispatch(CloseCamera.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
