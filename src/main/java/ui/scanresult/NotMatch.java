/*
 * A review result constant that pairs the not-a-match icon with its title string resource. Any two
 * NotMatch objects are equal by type alone, with a fixed hash and the name NotMatch.
 */
package ui.scanresult;

import app.productreview.ReviewResult;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class NotMatch extends ReviewResult {
    public static final NotMatch NOT_MATCH = new NotMatch(R.drawable.ic_not_a_match_36, new TextResourceSource(R.string.not_match_skin_type_title));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Only the class is tested; null and other ReviewResult subclasses return false.
        return !(other instanceof NotMatch) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 29084504;
    }

    @Override
    public final String toString() {
        return "NotMatch";
    }

    public NotMatch(int iconRes, Object title) {
        super(iconRes, title);
    }
}
