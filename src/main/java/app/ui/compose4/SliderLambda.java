/*
 * Stores the eleven values of one UiHelpers.Slider call: nine drawing and callback arguments plus
 * two flag words. It forwards them in declaration order, with the composer placed just before the
 * flags.
 */
package app.ui.compose4;

import controls.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final float thumbHeight;
    public final long thumbColor;
    public final float progress;
    /**
     * onValueChange is a one-argument function that this class never calls, so any reaction to new
     * values happens inside Slider.
     */
    public final Function1 onValueChange;
    public final int changed;
    public final int changed2;

    public SliderLambda(androidx.compose.ui.Modifier modifier, float size, long color, float strokeWidth, long trackColor, float thumbHeight, long thumbColor, float progress, Function1 onValueChange, int changed, int changed2) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.thumbHeight = thumbHeight;
        this.thumbColor = thumbColor;
        this.progress = progress;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // Only changed is rewritten: bit 0 is set, so 0x10 becomes 0x11, and the result goes
        // through x1.p_2.k. The caller's flag serves only as an Integer cast.
        int changed = x1.p_2.k(this.changed | 1);
        UiHelpers.Slider(this.modifier, this.size, this.color, this.strokeWidth, this.trackColor, this.thumbHeight, this.thumbColor, this.progress, this.onValueChange, composer, changed, this.changed2);
        return Unit.INSTANCE;
    }
}
