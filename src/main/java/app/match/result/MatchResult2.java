/*
 * Defines the match MatchState as a shared INSTANCE that holds the ic_match_32 drawable and
 * ColorPalette.matchDurationMillis. Its toString is "Match", the same text MatchSkinType prints.
 */
package app.match.result;

import app.match.MatchState;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class MatchResult2 extends MatchState {
    public static final MatchResult2 INSTANCE = new MatchResult2(R.drawable.ic_match_32, ColorPalette.matchDurationMillis);

    public MatchResult2(int icon, long durationMillis) {
        super(icon, durationMillis);
    }

    /**
     * Any MatchResult2 equals any other, because the constructor arguments are not compared and
     * only the runtime type decides.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchResult2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -285251903;
    }

    @Override
    public final String toString() {
        return "Match";
    }
}
