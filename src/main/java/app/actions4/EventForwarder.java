/*
 * A one-argument callback that wraps its argument in a crop action and pushes that action to the
 * ProductCaptureViewModel. The variant picks the action: 0 builds SubmitProductConfirmation, 1
 * OnQuitSubmitProductResult, 2 OnProductRatingResult, and any other value
 * OnPermissionAccessDeniedResult.
 */
package app.actions4;

import app.crop.OnPermissionAccessDeniedResult;
import app.crop.OnProductRatingResult;
import app.crop.OnQuitSubmitProductResult;
import app.crop.SubmitProductConfirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1 {
    public final int variant;
    public final ProductCaptureViewModel viewModel;

    public EventForwarder(ProductCaptureViewModel productCaptureViewModel, int i) {
        this.variant = i;
        this.viewModel = productCaptureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                // Variant 0 needs a Boolean: a null argument fails on unboxing and any other type
                // fails the cast, both before anything is pushed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.viewModel.pushAction(new SubmitProductConfirmation(booleanValue));
                return Unit.INSTANCE;
            case 1:
                // The remaining variants pass the argument through untyped, null included.
                this.viewModel.pushAction(new OnQuitSubmitProductResult(obj));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.pushAction(new OnProductRatingResult(obj));
                return Unit.INSTANCE;
            default:
                this.viewModel.pushAction(new OnPermissionAccessDeniedResult(obj));
                return Unit.INSTANCE;
        }
    }
}
