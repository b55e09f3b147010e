/*
 * A composable lambda, shared as INSTANCE, that draws the ic_arrow_right icon with a fixed content
 * description. It skips the work when the composer allows it.
 */
package app.ui.prefix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.Composer;
import app.dispatch4.IconKt;
import app.ui.compose3.UiHelpers;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class AddInfoPrefixIcon implements Function2 {
    public static final AddInfoPrefixIcon INSTANCE = new AddInfoPrefixIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the low two bits equal 2 and the composer is skipping. For example, flags 2
        // with skipping jumps to the group end, while flags 3 always draws because 3 & 3 is 3.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            IconKt.Icon(UiHelpers.painterResource(R.drawable.ic_arrow_right, composer, 0), "Add Info Prefix Icon", null, 0L, composer, 48, 12);
        } else {
            // Skipping here reuses the earlier output instead of calling Icon.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
