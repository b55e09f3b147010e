/*
 * Draws a container through s1.a3_2.a.a using the stored enabled state, interaction source,
 * colors, shape, elevation and border width.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContainerLambda implements Function2 {
    public final boolean enabled;
    /**
     * icon holds the MutableInteractionSource received as interactionSource and is forwarded in
     * the second position.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource icon;
    public final s1.b5 colors;
    public final androidx.compose.ui.graphics.Shape shape;
    public final float elevation;
    public final float borderWidth;

    public ContainerLambda(boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, s1.b5 buttonColors, androidx.compose.ui.graphics.Shape shapeSpec, float elevation, float borderWidth) {
        this.enabled = enabled;
        this.icon = interactionSource;
        this.colors = buttonColors;
        this.shape = shapeSpec;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        // The low two bits of the incoming flag are tested first. When they equal 2 (flag 2 or 6,
        // for example) and composer.y() returns true, composer.L() runs and nothing is drawn.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            // The third argument is passed as null, and the two trailing integers are fixed flag
            // words handed over as they stand.
            s1.a3_2.a.a(this.enabled, this.icon, null, this.colors, this.shape, this.elevation, this.borderWidth, composer, 100663686, 8);
        }
        return Unit.INSTANCE;
    }
}
