/*
 * Composable lambda with two variants. Variant 0 draws the ic_arrow_down_16 drawable; any other
 * variant draws an ActionText reading "19 more no risk ingredients" with a click action that is
 * created once and then reused. Both variants bypass drawing when the incoming flags and the
 * composer allow it.
 */
package app.ingredients.ui;

import app.lambdas.ActionLambda;
import app.text2.FromString;
import app.widgets.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.dispatch4.j1_2;
import x1.l_2;
import x1.o_2;

public final class ComposeLambda implements Function2 {

    /**
     * Shared instance for variant 0, the arrow drawable.
     */
    public static final ComposeLambda arrowIcon = new ComposeLambda(0);

    /**
     * Shared instance for the text variant.
     */
    public static final ComposeLambda noRiskLabel = new ComposeLambda(1);

    public final int variant;

    public ComposeLambda(int variant) {
        this.variant = variant;
    }

    public final Object invoke(Object obj, Object obj2) {

        switch (variant) {

            case 0:
                o_2 iconComposer = (o_2) obj;

                // When the low two bits of the flags equal 2 and iconComposer.y() is true, only
                // L() runs and nothing is drawn; for flags 6, 6 & 3 is 2, so this branch is taken.
                if ((((Number) obj2).intValue() & 3) == 2 && iconComposer.y()) {
                    iconComposer.L();
                } else {
                    // The drawable is resolved through m3.d_2.d0 with this composer, and the
                    // result goes to j1_2.a with null for the next two arguments and 0L for the
                    // fourth.
                    j1_2.a(m3.d_2.d0(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_arrow_down_16, iconComposer, 0), null, null, 0L, iconComposer, 48, 12);
                }

                return Unit.INSTANCE;

            default:
                o_2 textComposer = (o_2) obj;

                // Same bypass rule as the icon variant: low bits 2 plus a true y() mean only L()
                // runs.
                if ((((Number) obj2).intValue() & 3) == 2 && textComposer.y()) {
                    textComposer.L();
                } else {
                    FromString text = new FromString("19 more no risk ingredients");
                    textComposer.R(458511419);
                    // Reuse the remembered click action, creating it on first composition
                    Object cached = textComposer.H();
                    if (cached == l_2.a) {
                        cached = new ActionLambda(27);
                        textComposer.b0(cached);
                    }
                    Function0 function0 = (Function0) cached;
                    textComposer.p(false);
                    // No modifier is given (null), so ActionText gets only the fixed text and the
                    // cached action.
                    ErrorLogger.ActionText(null, text, function0, textComposer, 384, 1);
                }

                return Unit.INSTANCE;
        }
    }
}
