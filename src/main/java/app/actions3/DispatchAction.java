/*
 * A Function0 that performs one of two actions on a premium view model, chosen by an int code
 * fixed when it is built.
 */
package app.actions3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import mysterybox.state.PurchaseIconOne;

public final class DispatchAction implements Function0 {
    public final int action;
    public final PremiumViewModel viewModel;

    public DispatchAction(PremiumViewModel premiumViewModel, int i) {
        this.action = i;
        this.viewModel = premiumViewModel;
    }

    public final Object invoke() {
        int i = this.action;
        PremiumViewModel premiumViewModel = this.viewModel;
        // Code 0 dispatches PurchaseIconOne; any other code, such as 1 or -1, calls restart().
        // Both paths return Kotlin's Unit instance.
        switch (i) {
            case 0:
                premiumViewModel.dispatch(PurchaseIconOne.INSTANCE);
                return Unit.a;
            default:
                premiumViewModel.restart();
                return Unit.a;
        }
    }
}
