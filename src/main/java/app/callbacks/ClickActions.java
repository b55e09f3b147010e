/*
 * No-argument callback that sends one fixed camera event to a SubmitFromCameraViewModel, chosen by
 * mode when it is built. Mode 0 sends TakePhoto, 1 sends ToggleFlash, and any other value sends
 * CloseCamera. It returns Unit so it fits a Function0 slot.
 */
package app.callbacks;

import camera.CloseCamera;

import camera.TakePhoto;

import camera.ToggleFlash;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickActions implements Function0 {

    public final SubmitFromCameraViewModel viewModel;

    // selects which event is sent
    public final int mode;

    public ClickActions(SubmitFromCameraViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.dispatch(TakePhoto.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dispatch(ToggleFlash.INSTANCE);
                return Unit.INSTANCE;
            // Negative and out-of-range modes also end up here, so CloseCamera is the fallback
            // event.
            default:
                this.viewModel.dispatch(CloseCamera.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
