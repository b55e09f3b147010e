/*
 * Replays one AppUtils.FlashlightIndicator call with the stored enabled flag, count, four colors,
 * size, modifier and value-change callback. The composer and a single flag word follow them.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util5.AppUtils;

public final class ValueSliderLambda implements Function2 {
    public final boolean enabled;
    public final int count;
    public final long color;
    public final long trackColor;
    public final long thumbColor;
    public final long fillColor;
    public final DimensionValue size;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * onValueChange is a one-argument function forwarded unchanged, and it runs only if
     * FlashlightIndicator calls it.
     */
    public final Function1 onValueChange;

    public ValueSliderLambda(boolean enabled, int count, long color, long trackColor, long thumbColor, long fillColor, DimensionValue size, androidx.compose.ui.Modifier modifier, Function1 onValueChange, int unused) {
        this.enabled = enabled;
        this.count = count;
        this.color = color;
        this.trackColor = trackColor;
        this.thumbColor = thumbColor;
        this.fillColor = fillColor;
        this.size = size;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // As in CounterLambda, the flag word is the constant 1 through x1.p_2.k. The caller's flag
        // therefore has no effect beyond the Integer cast, which throws for any other type.
        int changed = x1.p_2.k(1);
        AppUtils.FlashlightIndicator(this.enabled, this.count, this.color, this.trackColor, this.thumbColor, this.fillColor, this.size, this.modifier, this.onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}
