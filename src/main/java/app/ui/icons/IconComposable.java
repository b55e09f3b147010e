/*
 * Singleton composable lambda that draws the right-arrow icon in the palette tint, and skips
 * drawing when the composer allows it.
 */
package app.ui.icons;

import app.dispatch4.IconKt;
import app.preview.ColorPalette;
import app.runtime.Composer;
import app.ui.compose3.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class IconComposable implements Function2 {

    public static final IconComposable INSTANCE = new IconComposable();

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        // Example: changed 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end;
        // changed 1 gives 1 and always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon(UiHelpers.painterResource(R.drawable.ic_arrow_right, composer, 0), null, null, ColorPalette.tint, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
