/*
 * Defines the not-match HitResult as a shared INSTANCE made from the not_match_skin_type_title
 * string, the ic_not_match_18 drawable and ColorPalette.notMatchDurationMillis, the duration
 * NotMatchResult also takes.
 */
package app.match.result;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class NotMatchSkinType extends HitResult {
    public static final NotMatchSkinType INSTANCE = new NotMatchSkinType(R.string.not_match_skin_type_title, R.drawable.ic_not_match_18, ColorPalette.notMatchDurationMillis);

    public NotMatchSkinType(int texResId, int smallIconResId, long durationMillis) {
        super(texResId, smallIconResId, durationMillis);
    }

    /**
     * Only the class is checked, so passing other resource ids or durations to the constructor
     * still yields an object equal to INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotMatchSkinType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1520916779;
    }

    @Override
    public final String toString() {
        return "NotMatch";
    }
}
