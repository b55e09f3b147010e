/*
 * A composable body that draws the outlined close icon tinted with ColorPalette.iconColor. It is
 * shared through the INSTANCE singleton and wrapped by CloseIconHolder.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.IconKt;
import app.preview.ColorPalette;
import app.runtime.Composer;
import app.ui.compose3.UiHelpers;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class CloseIconContent implements Function2<Composer, Number, Unit> {

    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Unit invoke(Composer composer, Number changed) {
        // When the low two bits of changed are 2 and the composer is skipping, the group is
        // skipped instead of being drawn again.
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon(UiHelpers.loadPainter(R.drawable.ic_close_outlined_regular, composer, 0), null, null, ColorPalette.iconColor, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
