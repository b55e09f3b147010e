/*
 * Builds a FontFamily from the roboto_flex font resource through g1_2.c and a20.a_2.f, and exposes
 * it as robotoFlex.
 */
package app.preview;

import app.dispatch4.g1_2;

import androidx.compose.ui.text.font.FontFamily;
import v3.r_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public abstract class FontFamilies {

    public static final FontFamily robotoFlex;

    static {
        a20.a_2.f(g1_2.c(R.font.pt_serif_bold, r_2.w, 12));

        robotoFlex = a20.a_2.f(g1_2.c(R.font.roboto_flex, null, 14));
    }
}
