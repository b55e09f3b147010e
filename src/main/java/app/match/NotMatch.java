/*
 * A match state that uses the ic_hit_or_miss_18 drawable and the ColorPalette.notMatch value,
 * shared as INSTANCE.
 */
package app.match;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class NotMatch extends MatchState {
    /**
     * Shares its drawable with Match and HitOrMiss, so only the palette value tells them apart.
     */
    public static final NotMatch INSTANCE = new NotMatch(R.drawable.ic_hit_or_miss_18, ColorPalette.notMatch);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any NotMatch equals any other.
        if (!(other instanceof NotMatch)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -260278920;
    }

    @Override
    public final String toString() {
        return "NotMatch";
    }

    public NotMatch(int i, long j) {
        super(i, j);
    }
}
