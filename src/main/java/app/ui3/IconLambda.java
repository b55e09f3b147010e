/*
 * Composable icon bodies chosen by variant. Variant 0 draws the outlined close drawable tinted
 * with ColorPalette.tint, and variant 1 and every other value draw the checkmark drawable with a
 * zero color.
 */
package app.ui3;

import app.preview.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.j1_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import x1.Composer;

public final class IconLambda implements Function2 {
    public static final IconLambda CLOSE_ICON = new IconLambda(0);
    public static final IconLambda CHECKMARK_ICON = new IconLambda(1);
    public static final IconLambda DEFAULT_ICON = new IconLambda(2);
    public final int variant;

    public IconLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Variant 1 and the default branch are identical, so DEFAULT_ICON renders the same
        // checkmark as CHECKMARK_ICON.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Follows the Compose changed-flags convention: drawing is skipped when the low
                // two bits equal 2 and the composer is skipping; for example, flags of 6 give 6 &
                // 3 = 2.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only this branch passes a tint color; the checkmark branches pass 0L and a
                    // different final flag.
                    j1_2.a(m3.d_2.d0(R.drawable.ic_close_outlined_regular, composer, 0), null, null, ColorPalette.tint, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    j1_2.a(m3.d_2.d0(R.drawable.ic_checkmark, composer2, 0), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    j1_2.a(m3.d_2.d0(R.drawable.ic_checkmark, composer3, 0), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
