/*
 * Replays one AppUtils.ButtonIcon call with the stored count and color, then the composer and a
 * flag word built from the constant 1 through x1.p_2.k. The caller's flag is ignored apart from
 * its Integer cast.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util5.AppUtils;

public final class CounterLambda implements Function2 {
    public final int count;
    public final long color;

    public CounterLambda(int count, int unused, long color) {
        this.count = count;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        int changed = x1.p_2.k(1);
        AppUtils.ButtonIcon(this.count, this.color, composer, changed);
        return Unit.INSTANCE;
    }
}
