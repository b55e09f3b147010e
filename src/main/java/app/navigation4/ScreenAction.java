/*
 * A deferred click handler for one product item. Calling invoke reads the item's label, wraps it
 * in a product click or a product action click event depending on type, hands that event to the
 * onEvent callback and returns Unit.
 */
package app.navigation4;

import app.explore.OnProductActionItemClick;
import app.explore.OnProductItemClick;
import app.favorite.ui.ProductItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenAction implements Function0 {
    // 0 sends a product click, any other value a product action click
    public final int type;
    public final Function1 onEvent;
    public final ProductItem param;

    /**
     * Arguments arrive as callback, item, type, in a different order from the fields. A null param
     * fails only later, when invoke reads its label.
     */
    public ScreenAction(Function1 function1, ProductItem param, int i) {
        this.type = i;
        this.onEvent = function1;
        this.param = param;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function1 invoke = this.onEvent;
                ProductItem productItem = this.param;
                invoke.invoke(new OnProductItemClick(productItem.label));
                break;
            default:
                Function1 invoke2 = this.onEvent;
                ProductItem productItem2 = this.param;
                invoke2.invoke(new OnProductActionItemClick(productItem2.label));
                break;
        }
        return Unit.INSTANCE;
    }
}
