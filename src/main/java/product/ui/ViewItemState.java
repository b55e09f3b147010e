/*
 * Shared VIEW label state with score 100, not intermittent, ColorPalette.labelColor as its long
 * value, and mask 70, which clears both optional ids.
 */
package product.ui;

import app.preview.ColorPalette;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class ViewItemState extends TextItemState {
    public static final ViewItemState VIEW = new ViewItemState(Integer.valueOf(R.string.image_recognition_view_label), null, null, ColorPalette.labelColor, 100, false, 70);

    /**
     * Every ViewItemState equals every other and hashes to one constant, so no field affects
     * equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewItemState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1257324609;
    }

    @Override
    public final String toString() {
        return "View";
    }

    public ViewItemState(Integer num, Integer num2, Integer num3, long j, int i, boolean z, int i2) {
        super(num, num2, num3, j, i, z, i2);
    }
}
