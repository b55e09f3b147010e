/*
 * Defines the match HitResult as a shared INSTANCE built from the match_skin_type_title string,
 * the ic_match_18 drawable and ColorPalette.matchDurationMillis, which is the same duration
 * MatchResult2 uses.
 */
package app.match.result;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class MatchSkinType extends HitResult {
    public static final MatchSkinType INSTANCE = new MatchSkinType(R.string.match_skin_type_title, R.drawable.ic_match_18, ColorPalette.matchDurationMillis);

    public MatchSkinType(int texResId, int smallIconResId, long durationMillis) {
        super(texResId, smallIconResId, durationMillis);
    }

    /**
     * Type alone decides equality: two MatchSkinType objects built from different ids or durations
     * still compare equal and share the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchSkinType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -852858750;
    }

    @Override
    public final String toString() {
        return "Match";
    }
}
