/*
 * Builds one shared background Modifier in the static initializer. It applies a 1-unit border in
 * ColorPalette.borderColor on a rounded shape, clips to an identically built shape, then adds a
 * two-colour brush of ColorPalette.gradientStartColor and a fixed colour.
 */
package app.theme;

import app.preview.ColorPalette;

import app.fold.n_2;
import androidx.compose.ui.Modifier;

import java.util.List;

import androidx.compose.foundation.shape.RoundedCornerShape;
import k1.e_2;

import q2.v_2;

public abstract class ButtonBackgrounds {

    public static final Modifier buttonBackground;

    static {
        float zero = 0;
        // Both shapes use corner arguments 0, 0, 28, 28, so the border and the clip outline match;
        // changing one without the other would make them differ.
        RoundedCornerShape squareZeroShape = e_2.b(zero, zero, 28, 28);
        long dividerColor = ColorPalette.borderColor;

        Modifier borderedModifier = q30.a_2.p(
                n_2.a,
                1,
                dividerColor,
                squareZeroShape
        );

        RoundedCornerShape zeroSquareShape = e_2.b(zero, zero, 28, 28);

        Modifier clippedModifier = m3.d_2.C(
                borderedModifier,
                zeroSquareShape
        );

        List brushColors = kotlin.collections.a0_2.j(
                new v_2(ColorPalette.gradientStartColor),
                new v_2(oi.a0_2.c(4293324779L))
        );

        buttonBackground = androidx.compose.foundation.a_2.a(
                clippedModifier,
                q2.q_2.c(brushColors),
                null,
                6
        );
    }
}
