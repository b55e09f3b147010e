/*
 * A review result constant that pairs the match icon with its title string resource. Equality
 * depends only on type, so every Match equals every other Match, with a constant hash and name.
 */
package ui.scanresult;

import app.productreview.ReviewResult;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class Match extends ReviewResult {
    public static final Match MATCH = new Match(R.drawable.ic_its_a_match_36, new TextResourceSource(R.string.match_skin_type_title));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Fields are not compared, so Match objects with different icons still count as equal.
        return !(other instanceof Match) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 281955039;
    }

    @Override
    public final String toString() {
        return "Match";
    }

    public Match(int iconRes, Object title) {
        super(iconRes, title);
    }
}
