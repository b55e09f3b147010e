/*
 * Singleton composable lambda that draws the outlined close icon, tinted with
 * ColorPalette.iconTint, unless the composer allows it to skip.
 */
package app.profile.ui2;

import app.icons.IconViews;
import app.preview.ColorPalette;
import app.runtime.UiComposer;
import app.ui.compose3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    @Override
    public final Object invoke(Object obj, Object changed) {
        UiComposer it = (UiComposer)obj;
        // When the low two bits of changed are 2 and the composer is skipping, the last output is
        // kept. Any other value draws the icon again.
        if ((((Number)changed).intValue() & 3) == 2 && it.isSkipping()) {
            it.skipToGroupEnd();
        } else {
            IconViews.TintedIcon(UiHelpers.painterResource(R.drawable.ic_close_outlined_regular, it, 0),
                    null, null, ColorPalette.iconTint, it, 48, 4);
        }

        return Unit.INSTANCE;
    }
}
