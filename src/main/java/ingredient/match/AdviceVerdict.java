/*
 * Defines the Advice verdict: one shared ADVICE instance with the exclamation-mark icon, level 0
 * and green color.
 */
package ingredient.match;

import app.preview.ColorPalette;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class AdviceVerdict extends Verdict {

    public static final AdviceVerdict ADVICE = new AdviceVerdict(
        R.drawable.ic_exclamation_mark,
        0,
        ColorPalette.GREEN
    );

    public AdviceVerdict(int iconRes, int level, long color) {
        super(iconRes, level, color);
    }

    /**
     * Any AdviceVerdict equals any other, whatever its icon, level or color, so hashCode returns
     * one constant to stay consistent with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdviceVerdict) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1369407905;
    }

    @Override
    public String toString() {
        return "Advice";
    }

}
