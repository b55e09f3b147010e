/*
 * Two shared Function2 bodies chosen by kind. Kind 0 draws ActionKt.actionIcon with size 5.0 and
 * true. Any other kind passes the big plus drawable, tinted with ColorPalette.iconTint, to j1_2.a.
 * Both bodies call composer.L() in place of drawing when the flag's low two bits equal 2 and
 * composer.y() returns true.
 */
package app.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.preview.ColorPalette;
import app.ui.common2.ActionKt;

import app.dispatch4.j1_2;

import x1.o_2;

public final class ActionIconLambda implements Function2 {
    /**
     * IconStyleHolder wraps these two shared instances, so callers reuse them rather than building
     * new ones.
     */
    public static final ActionIconLambda ContentInstance = new ActionIconLambda(0);
    public static final ActionIconLambda PreviewInstance = new ActionIconLambda(1);
    public final int kind;

    public ActionIconLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which merged composable body runs
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.L();
                } else {
                    // Passes null where SectionLambda passes its event callback, with 54 and 4 as
                    // the fixed ints.
                    ActionKt.actionIcon(5.0d, true, null, composer, 54, 4);
                }
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.L();
                } else {
                    j1_2.a(m3.d_2.d0(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_plus_big, composer2, 0), null, null, ColorPalette.iconTint, composer2, 48, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
