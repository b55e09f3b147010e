/*
 * Provides two shared composable bodies, chosen by mode, that each draw one arrow icon tinted with
 * ColorPalette.arrowIconTint. Mode 0 draws the downward drawable and any other mode draws the
 * upward one. The composer arrives as the first invoke argument and the changed bits as the
 * second.
 */
package animatedcontent;

import app.dispatch4.IconKt;
import app.preview.ColorPalette;
import app.ui.compose3.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

public final class ArrowIconContent implements Function2 {
    public static final ArrowIconContent ArrowDown = new ArrowIconContent(0);
    public static final ArrowIconContent ArrowUp = new ArrowIconContent(1);
    /**
     * Only 0 has its own branch, so every other value falls to the default branch and draws the up
     * arrow.
     */
    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed value are 2 (for example 6 & 3 = 2) and the
                // composer is skipping, the group is skipped and nothing is drawn; any other
                // value, such as 1, draws the icon.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The string is passed as the icon's content description, so changing it
                    // changes what accessibility tools read out.
                    IconKt.Icon(UiHelpers.painterResource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_arrow_down_24, composer, 0), "Arrow Down", null, ColorPalette.arrowIconTint, composer, 48, 4);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    IconKt.Icon(UiHelpers.painterResource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_arrow_up_24, composer2, 0), "Arrow Up", null, ColorPalette.arrowIconTint, composer2, 48, 4);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ArrowIconContent(int i) {
        this.mode = i;
    }
}
