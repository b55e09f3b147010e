/*
 * Composable content that draws the outlined close icon tinted with ColorPalette.iconTint, or
 * skips drawing when recomposition allows it.
 */
package app.sunscreen2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.IconComposables;

import app.ui.compose3.UiHelpers;

import app.preview.ColorPalette;

public final class CloseIconContent implements Function2 {

    /**
     * Stateless, so one shared instance serves every use.
     */
    public static final CloseIconContent instance = new CloseIconContent();

    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        // Changed flags whose low two bits equal 2 mean no inputs changed; together with
        // getSkipping, this reuses the earlier output.
        if ((((Number) obj2).intValue() & 3) == 2 && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            IconComposables.icon(
                    UiHelpers.painterResource(
                            skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_close_outlined_regular,
                            p,
                            0),
                    null,
                    null,
                    ColorPalette.iconTint,
                    p,
                    48,
                    4);
        }
        return Unit.INSTANCE;
    }
}
