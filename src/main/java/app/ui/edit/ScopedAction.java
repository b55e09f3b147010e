/*
 * No-argument callback that builds an OnOpenProductImage or OnOpenProduct from the review state's
 * product info and hands it to the stored action.
 */
package app.ui.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import review.ui.OnOpenProduct;
import review.ui.OnOpenProductImage;
import review.ui.ReviewDetailsState;

public final class ScopedAction implements Function0 {
    public final Function1 action;
    public final ReviewDetailsState state;
    public final int kind;

    /**
     * kind selects the object: 0 uses the product image, and any other value uses the product id.
     */
    public ScopedAction(Function1 action, ReviewDetailsState reviewDetailsState, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = reviewDetailsState;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                // The state is read when invoke runs, not when the callback is built, so the image
                // is fetched at call time.
                OnOpenProductImage onOpenProductImage = new OnOpenProductImage(this.state.getProductInfoUi().getImage());
                this.action.invoke(onOpenProductImage);
                unit = Unit.INSTANCE;
                break;
            default:
                OnOpenProduct onOpenProduct = new OnOpenProduct(this.state.getProductInfoUi().getId());
                this.action.invoke(onOpenProduct);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
