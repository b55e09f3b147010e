/*
 * Composable body for a navigation bar item, built from one int value and a mode that picks what
 * is drawn. Mode 0 passes s_2.Q of the value to BasicTextContainer.Text with navigationLabelColor
 * and TextStyles.labelLarge. Mode 1 draws a tinted icon from it as a painter resource. Any other
 * mode passes that painter, the description "Navigation Bar Icon" and a modifier built from 24 to
 * e_2.f. Each branch first checks the changed bits and may skip the group.
 */
package app.ui.compose2;

import app.dispatch4.BasicTextContainer;
import app.dispatch4.IconKt;
import androidx.compose.ui.Modifier;
import app.fold.ModifierCompanion;
import app.preview.ColorPalette;
import app.preview.TextStyles;
import a0.e_2;
import app.ui.compose3.UiHelpers;
import app.util4.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

public final class NavigationBarItemContent implements Function2 {
    /**
     * Passed to s_2.Q in mode 0 and used as a painter resource id in the other modes.
     */
    public final int icon;
    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed value are 2 (for example 10 & 3 = 2) and
                // the composer is skipping, nothing is emitted; otherwise this branch's content is
                // drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BasicTextContainer.Text(s_2.Q(this.icon, composer), null, ColorPalette.navigationLabelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.labelLarge, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // No content description is given in this branch, unlike the default branch.
                    IconKt.Icon(UiHelpers.painterResource(this.icon, composer2, 0), null, null, ColorPalette.navigationIconTint, composer2, 48, 4);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // size is a float here and is passed to f_2.j together with
                    // ModifierCompanion.INSTANCE.
                    float size = 24;
                    Modifier modifier = androidx.compose.foundation.layout.f_2.j(ModifierCompanion.INSTANCE, size);
                    e_2.f(UiHelpers.painterResource(this.icon, composer3, 0), "Navigation Bar Icon", modifier, null, null, 0.0f, null, composer3, 432, 120);
                }
                return Unit.INSTANCE;
        }
    }

    public NavigationBarItemContent(int i, int i2) {
        this.mode = i2;
        this.icon = i;
    }
}
