/*
 * Supplies three fixed pieces of icon content, one per shared instance: mode 0 draws the
 * left-arrow drawable described as Back in ColorPalette.ICON_COLOR, mode 1 emits
 * AppUtils.BackArrowButton, and any other mode emits UiComponents.FilterChipButton. Each branch
 * casts its first argument to Composer and returns Unit.
 */
package app.ui.compose4;

import app.dispatch4.IconKt;

import app.ui.compose3.UiHelpers;

import app.preview.ColorPalette;

import app.util5.AppUtils;

import app.ui.components2.UiComponents;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavIconContent implements Function2 {
    /**
     * DefaultStyles wraps BACK_ICON, and PreviewStyles wraps BACK_BUTTON and FILTER_CHIP, in
     * Indications.
     */
    public static final NavIconContent BACK_ICON = new NavIconContent(0);
    public static final NavIconContent BACK_BUTTON = new NavIconContent(1);
    public static final NavIconContent FILTER_CHIP = new NavIconContent(2);

    public final int mode;

    public NavIconContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the int argument equal 2 and the composer reports
                // skipping, the body is skipped; for instance 6 skips while skipping, but 3 always
                // draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(UiHelpers.painterResource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_arrow_left, composer, 0), "Back", null, ColorPalette.ICON_COLOR, composer, 3120, 4);
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppUtils.BackArrowButton(ColorPalette.ICON_COLOR, 0L, null, null, null, composer2, 48);
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    UiComponents.FilterChipButton(0, 7, null, null, composer3, false);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
