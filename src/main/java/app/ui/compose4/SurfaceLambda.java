/*
 * Replays one UiHelpers.RoundedSurface call with the stored corner radius, two flag words, two
 * colors and modifier.
 */
package app.ui.compose4;

import controls.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final long background;
    public final long contentColor;
    public final float cornerRadius;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int changed2;

    /**
     * The constructor takes the radius and both flag words first, then the colors and the
     * modifier. Callers must follow this order rather than the field order.
     */
    public SurfaceLambda(float cornerRadius, int changed, int changed2, long background, long contentColor, androidx.compose.ui.Modifier modifier) {
        this.background = background;
        this.contentColor = contentColor;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        int changed = x1.p_2.k(this.changed | 1);
        // RoundedSurface takes the flags before the colors and the composer last. The first flag
        // has bit 0 set through x1.p_2.k, so 2 becomes 3.
        UiHelpers.RoundedSurface(this.cornerRadius, changed, this.changed2, this.background, this.contentColor, this.modifier, composer);
        return Unit.INSTANCE;
    }
}
