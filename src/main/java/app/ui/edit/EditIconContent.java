/*
 * Composable content, shared through one instance, drawing the ic_edit drawable as an Icon with
 * the description "Edit" and ColorPalette.iconTint.
 */
package app.ui.edit;

import app.dispatch4.IconKt;

import app.preview.ColorPalette;

import app.ui.compose3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class EditIconContent implements Function2 {
    public static final EditIconContent instance = new EditIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Composes unless the low two bits of changed are 2 and the composer is skipping, when
        // skipToGroupEnd reuses the prior output.
        if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
            IconKt.Icon(UiHelpers.painterResource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_edit, c, 0), "Edit", null, ColorPalette.iconTint, c, 48, 4);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
