/*
 * Zero-argument callback that sends one fixed event to the stored AuthorizationScreenModel, chosen
 * by variant. Flashlight on and off go to onFlashlightEvent; preview, error and default go to
 * onScreenEvent. Each call returns Unit and keeps no state between calls.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.dialog.FlashlightOffState;
import login.dialog.FlashlightOnState;
import login.dialog.ScreenDefaultState;
import login.dialog.ScreenPreviewState;
import login.dialog.ShowError;

import product2.ScreenModel;

public final class ActionRunner implements Function0 {
    public final int variant;
    /**
     * Receives every event; the runner holds nothing else besides variant.
     */
    public final AuthorizationScreenModel screenModel;

    public ActionRunner(AuthorizationScreenModel authorizationScreenModel, int variant) {
        this.variant = variant;
        this.screenModel = authorizationScreenModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        AuthorizationScreenModel authorizationScreenModel = this.screenModel;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                authorizationScreenModel.onFlashlightEvent(FlashlightOnState.INSTANCE);
                return unit;
            case 1:
                authorizationScreenModel.onFlashlightEvent(FlashlightOffState.INSTANCE);
                return unit;
            case 2:
                authorizationScreenModel.onScreenEvent(ScreenPreviewState.INSTANCE);
                return unit;
            case 3:
                // Variants 3 and 4 both send a new ShowError wrapping ScreenModel.INSTANCE, so
                // they behave identically.
                authorizationScreenModel.onScreenEvent(new ShowError(ScreenModel.INSTANCE));
                return unit;
            case 4:
                authorizationScreenModel.onScreenEvent(new ShowError(ScreenModel.INSTANCE));
                return unit;
            // Variant 5 and any other unlisted value, including negatives, send
            // ScreenDefaultState.
            default:
                authorizationScreenModel.onScreenEvent(ScreenDefaultState.INSTANCE);
                return unit;
        }
    }
}
