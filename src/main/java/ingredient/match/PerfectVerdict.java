/*
 * Defines the Perfect verdict: a shared PERFECT instance with the star icon, level 2 and green
 * color.
 */
package ingredient.match;

import app.preview.ColorPalette;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class PerfectVerdict extends Verdict {

    public static final PerfectVerdict PERFECT = new PerfectVerdict(
        R.drawable.ic_star,
        2,
        ColorPalette.GREEN
    );

    public PerfectVerdict(int iconRes, int level, long color) {
        super(iconRes, level, color);
    }

    /**
     * Equality ignores iconRes, level and color and checks only the class, so hashCode returns a
     * fixed value to stay consistent with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PerfectVerdict) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -45526908;
    }

    @Override
    public String toString() {
        return "Perfect";
    }

}
