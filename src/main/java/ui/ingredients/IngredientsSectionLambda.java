/*
 * Two shared composable bodies chosen by kind. Kind 0 shows the all-ingredients description text,
 * and any other kind shows UiComponents.EmptyStateIcon with null and 1. Each body is skipped
 * through composer.L() when the flag's low two bits equal 2 and composer.y() is true.
 * IngredientsStyleHolder wraps both instances.
 */
package ui.ingredients;

import app.preview.ColorPalette;
import app.preview.TextStyles;

import app.ui.components2.UiComponents;


import app.util4.s_2;

import app.fold.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.r5_2;

import x1.o_2;

public final class IngredientsSectionLambda implements Function2 {
    public static final IngredientsSectionLambda ContentInstance = new IngredientsSectionLambda(0);
    public static final IngredientsSectionLambda PreviewInstance = new IngredientsSectionLambda(1);
    public final int kind;

    public IngredientsSectionLambda(int i) {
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
                    // f holds 16 as a float, and a_2.i turns it, 20 and n_2.a into the second
                    // argument of r5_2.b.
                    float f = 16;
                    // The text is the product_all_ingredients_description string resource,
                    // coloured ColorPalette.textColor and styled TextStyles.labelMediumRoboto,
                    // with G_2Kt.g_2(3) as the ninth argument. The rest are nulls, zeros, false
                    // and the fixed ints 48, 0 and 65016.
                    r5_2.b(s_2.Q(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.product_all_ingredients_description, composer), androidx.compose.foundation.layout.a_2.i(n_2.a, f, 20), ColorPalette.textColor, 0L, null, null, 0L, null, drawing.brush.G_2Kt.g_2(3), 0L, 0, false, 0, 0, null, TextStyles.labelMediumRoboto, composer, 48, 0, 65016);
                }
                return Unit.a;
            default:
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.L();
                } else {
                    UiComponents.EmptyStateIcon(null, composer2, 0, 1);
                }
                return Unit.a;
        }
    }
}
