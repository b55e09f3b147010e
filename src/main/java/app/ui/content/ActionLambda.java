/*
 * Bundles a State and a Function1 callback so that a later two-argument call re-renders one of two
 * composables with them, returning Unit each time.
 */
package app.ui.content;

import items.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import userreview.State;

public final class ActionLambda implements Function2 {

    public final int variant;
    public final State state;
    public final Function1 onEvent;

    /**
     * Only i2 is kept, as the variant; the int i is not stored.
     */
    public ActionLambda(State state, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        x1.o_2 composer = (x1.o_2) obj;
        ((Integer) obj2).getClass();
        // Variant 0 selects AppUtils.ItemContent with 1 passed through x1.p_2.k; every other value
        // selects AppUtils.ItemRow with 7.
        switch (i) {
            case 0:
                AppUtils.ItemContent(this.state, this.onEvent, composer, x1.p_2.k(1));
                break;
            default:
                AppUtils.ItemRow(this.state, this.onEvent, composer, x1.p_2.k(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
