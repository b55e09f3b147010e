/*
 * Draws one of two tinted icons inside a composition. CLOSE uses the outlined close drawable
 * tinted with the primary colour, and ARROW uses the right arrow drawable tinted with the accent
 * colour. Both branches check the second argument's low two bits and the composer before drawing,
 * and otherwise call L on the composer.
 */
package app.ui.icons2;

import app.tasks.e_2;

import app.preview.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q2.m_2;
import q2.n_2;

import app.dispatch4.j1_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import androidx.compose.ui.graphics.painter.Painter;

import x1.o_2;

public final class IconContent implements Function2 {
    public static final IconContent CLOSE = new IconContent(0);
    public static final IconContent ARROW = new IconContent(1);
    public final int type;

    public IconContent(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        switch (this.type) {
            case 0:
                o_2 composer = (o_2) obj;
                // Skip when nothing changed and the composer may skip
                if ((((Number) num).intValue() & 3) != 2 || !composer.y()) {
                    j1_2.a(m3.d_2.d0(R.drawable.ic_close_outlined_regular, composer, 0), null, null, ColorPalette.colorPrimary, composer, 48, 4);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            // Any type other than 0, not only ARROW's 1, takes this branch.
            default:
                o_2 composer2 = (o_2) obj;
                if ((((Number) num).intValue() & 3) != 2 || !composer2.y()) {
                    Painter painter = m3.d_2.d0(R.drawable.ic_arrow_right, composer2, 0);
                    long tint = ColorPalette.colorAccent;
                    e_2.f(painter, null, null, null, null, 0.0f, new m_2(tint, 5, n_2.a.a(tint, 5)).getReal(), composer2, 48, 60);
                } else {
                    composer2.L();
                }
                return Unit.INSTANCE;
        }
    }
}
