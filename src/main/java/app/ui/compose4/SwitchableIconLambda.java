/*
 * Draws a button container through s1.a3_2.a using ColorPalette colors, a rounded shape and fixed
 * sizes, and passes the stored interaction source along. The stored mode chooses the switch
 * branch, and the caller's flag can make the draw be skipped.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.preview.ColorPalette;

public final class SwitchableIconLambda implements Function2 {
    public final int mode;
    public final androidx.compose.foundation.interaction.MutableInteractionSource painter;

    public SwitchableIconLambda(androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int mode) {
        this.mode = mode;
        this.painter = interactionSource;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any mode other than 0 takes the default branch.
        switch (this.mode) {
            case 0: {
                x1.o_2 composer = (x1.o_2) composerObj;
                // When the low two bits of the flag equal 2 and composer.y() returns true,
                // composer.L() runs instead of drawing.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.y()) {
                    composer.L();
                } else {
                    s1.a3_2 buttonDefaults = s1.a3_2.a;
                    long color = ColorPalette.hintColor;
                    // The colors come from ColorPalette: hintColor fills two consecutive slots,
                    // three slots are 0L, and the trailing integer is passed as is.
                    s1.b5 buttonColors = s1.a3_2.c(ColorPalette.textColor, color, color, 0L, 0L, ColorPalette.backgroundColor, ColorPalette.surfaceColor, 0L, composer, 2147477454);
                    // The RoundedCornerShape built from 26 goes into the shape slot.
                    androidx.compose.foundation.shape.RoundedCornerShape iconVector = k1.e_2.a(26);
                    float scale = 1;
                    // This has the same argument layout as ContainerLambda's call, but with
                    // enabled fixed to false, null third, and the same 1 in both float slots where
                    // ContainerLambda passes elevation and border width.
                    buttonDefaults.a(false, this.painter, null, buttonColors, iconVector, scale, scale, composer, 114819510, 8);
                }
                return Unit.INSTANCE;
            }
            default: {
                x1.o_2 composer = (x1.o_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.y()) {
                    composer.L();
                } else {
                    s1.a3_2 buttonDefaults = s1.a3_2.a;
                    long color = ColorPalette.hintColor;
                    s1.b5 buttonColors = s1.a3_2.c(ColorPalette.textColor, color, color, 0L, 0L, ColorPalette.backgroundColor, ColorPalette.surfaceColor, 0L, composer, 2147477454);
                    androidx.compose.foundation.shape.RoundedCornerShape iconVector = k1.e_2.a(26);
                    float scale = 1;
                    buttonDefaults.a(false, this.painter, null, buttonColors, iconVector, scale, scale, composer, 114819510, 8);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
