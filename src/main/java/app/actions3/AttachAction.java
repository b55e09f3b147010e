/*
 * Lets a d_2 callback send the PurchaseIconTwo event to a premium view model each time a() runs;
 * the lifecycle scope argument is not kept.
 */
package app.actions3;

import mysterybox.state.PurchaseIconTwo;

import q6.d_2;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

public final class AttachAction implements d_2 {
    public final PremiumViewModel viewModel;

    public AttachAction(LifecycleResumePauseEffectScope scope, PremiumViewModel premiumViewModel) {
        this.viewModel = premiumViewModel;
    }

    public final void a() {
        this.viewModel.dispatch(PurchaseIconTwo.INSTANCE);
    }
}
