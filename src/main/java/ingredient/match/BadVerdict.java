/*
 * Defines the Bad verdict: one shared BAD instance with the warning icon, level 3 and red color.
 */
package ingredient.match;

import app.preview.ColorPalette;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class BadVerdict extends Verdict {

    public static final BadVerdict BAD = new BadVerdict(
        R.drawable.ic_warning,
        3,
        ColorPalette.RED
    );

    public BadVerdict(int iconRes, int level, long color) {
        super(iconRes, level, color);
    }

    /**
     * Equality is by class alone, so two BadVerdicts with different fields still compare equal;
     * hashCode is constant to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BadVerdict) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1391337476;
    }

    @Override
    public String toString() {
        return "Bad";
    }

}
