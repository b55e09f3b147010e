/*
 * Draws an icon whose image and tint follow the selected flag. When selected it uses the
 * ic_flashlight_filled drawable and selectedTint, and otherwise iconRes and unselectedTint.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleIconLambda implements Function2 {
    public final boolean selected;
    public final int iconRes;
    public final long selectedTint;
    public final long unselectedTint;

    public ToggleIconLambda(boolean selected, int iconRes, long selectedTint, long unselectedTint) {
        this.selected = selected;
        this.iconRes = iconRes;
        this.selectedTint = selectedTint;
        this.unselectedTint = unselectedTint;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        // If the low two bits of the flag equal 2 and composer.y() returns true, composer.L() runs
        // instead of drawing.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            // One selected flag picks both the resource and the tint, so they always switch
            // together. "Toggle Icon" is passed as the second argument.
            s1.j1_2.a(m3.d_2.d0(this.selected
                    ? skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_flashlight_filled : this.iconRes,
                    composer, 0), "Toggle Icon", null, this.selected ? this.selectedTint : this.unselectedTint, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
