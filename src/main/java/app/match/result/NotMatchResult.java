/*
 * Defines the not-match MatchState as a shared INSTANCE with the ic_not_match_32 drawable and
 * ColorPalette.notMatchDurationMillis, printed as "NotMatch".
 */
package app.match.result;

import app.match.MatchState;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class NotMatchResult extends MatchState {
    public static final NotMatchResult INSTANCE = new NotMatchResult(R.drawable.ic_not_match_32, ColorPalette.notMatchDurationMillis);

    public NotMatchResult(int icon, long durationMillis) {
        super(icon, durationMillis);
    }

    /**
     * The icon and duration held by MatchState play no part here: every NotMatchResult equals
     * every other, and hashCode returns one constant for all of them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotMatchResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1231582154;
    }

    @Override
    public final String toString() {
        return "NotMatch";
    }
}
