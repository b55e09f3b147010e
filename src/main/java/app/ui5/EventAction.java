/*
 * A zero-argument callback bound to a ScanViewModel, where the index chosen at construction picks
 * the action and each call returns Unit. Indices 0, 1 and 2 send CaptureClicked, CloseClicked or
 * SwitchCameraClicked to onEvent.
 */
package app.ui5;

import app.barcode.camera.CaptureClicked;
import app.barcode.camera.CloseClicked;
import app.barcode.camera.SwitchCameraClicked;

import app.di.modules2.ModuleBindingLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventAction implements Function0 {
    public final int index;

    public final ScanViewModel listener;

    public EventAction(ScanViewModel scanViewModel, int index) {
        this.index = index;
        this.listener = scanViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is final, so one instance performs the same action on every call.
        switch (this.index) {
            case 0:
                final CaptureClicked event = CaptureClicked.INSTANCE;
                ScanViewModel scanViewModel = this.listener;
                scanViewModel.onEvent(event);
                break;
            case 1:
                final CloseClicked event2 = CloseClicked.INSTANCE;
                ScanViewModel scanViewModel2 = this.listener;
                scanViewModel2.onEvent(event2);
                break;
            case 2:
                final SwitchCameraClicked event3 = SwitchCameraClicked.INSTANCE;
                ScanViewModel scanViewModel3 = this.listener;
                scanViewModel3.onEvent(event3);
                break;
            default:
                // Every other index, negative ones included, lands here. This branch raises no
                // event; it changes state directly through updateState, using a
                // ModuleBindingLambda built with 8 that is created anew on each call.
                ModuleBindingLambda handler = new ModuleBindingLambda(8);
                ScanViewModel scanViewModel4 = this.listener;
                scanViewModel4.updateState(handler);
                break;
        }
        return Unit.INSTANCE;
    }
}
