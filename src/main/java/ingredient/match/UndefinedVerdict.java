/*
 * Defines the Undefined verdict: a shared UNDEFINED instance with the warning icon, the same one
 * BadVerdict uses, level 1 and gray color.
 */
package ingredient.match;

import app.preview.ColorPalette;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class UndefinedVerdict extends Verdict {

    public static final UndefinedVerdict UNDEFINED = new UndefinedVerdict(
        R.drawable.ic_warning,
        1,
        ColorPalette.GRAY
    );

    public UndefinedVerdict(int iconRes, int level, long color) {
        super(iconRes, level, color);
    }

    /**
     * Only the class is checked, so any UndefinedVerdict equals any other; the constant hashCode
     * keeps equal objects hashing alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UndefinedVerdict) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1983688711;
    }

    @Override
    public String toString() {
        return "Undefined";
    }

}
