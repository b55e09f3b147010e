/*
 * Draws either the edit icon or the add-review hint text inside a composition, chosen by type.
 * EDIT_ICON draws the edit drawable tinted with the accent colour and described as Edit Review
 * Prefix Icon. HINT_TEXT draws the localized hint in the medium Roboto label style. Both skip
 * drawing and call L on the composer when the second argument's low two bits equal 2 and y() is
 * true.
 */
package app.ui.review;

import app.preview.ColorPalette;
import app.preview.TextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q2.v_2;

import text.n0_2;

import app.util4.s_2;

import app.dispatch4.j1_2;
import app.dispatch4.r5_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import x1.o_2;

public final class ReviewContent implements Function2 {
    public static final ReviewContent EDIT_ICON = new ReviewContent(0);
    public static final ReviewContent HINT_TEXT = new ReviewContent(1);
    public final int type;

    public ReviewContent(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        switch (this.type) {
            case 0:
                o_2 composer = (o_2) obj;
                // Skip when nothing changed and the composer may skip
                if ((((Number) num).intValue() & 3) != 2 || !composer.y()) {
                    j1_2.a(m3.d_2.d0(R.drawable.ic_edit, composer, 0), "Edit Review Prefix Icon", null, ColorPalette.colorAccent, composer, 48, 4);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                // Any type other than 0 reaches this text branch, and the text colour is derived
                // from colorPrimary with the factor 0.2f.
                if ((((Number) num).intValue() & 3) != 2 || !composer2.y()) {
                    String hint = s_2.Q(R.string.user_review_add_text_hint, composer2);
                    n0_2 style = TextStyles.labelMediumRoboto;
                    r5_2.b(hint, null, v_2.b(0.2f, ColorPalette.colorPrimary), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer2, 0, 0, 65530);
                } else {
                    composer2.L();
                }
                return Unit.INSTANCE;
        }
    }
}
