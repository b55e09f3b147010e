/*
 * A match state that uses the ic_hit_or_miss_18 drawable and the ColorPalette.match value, shared
 * as INSTANCE.
 */
package app.match;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class Match extends MatchState {
    /**
     * Shares its drawable with HitOrMiss and NotMatch and differs only in the palette value.
     */
    public static final Match INSTANCE = new Match(R.drawable.ic_hit_or_miss_18, ColorPalette.match);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Equality depends on type alone.
        if (!(other instanceof Match)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2033898687;
    }

    @Override
    public final String toString() {
        return "Match";
    }

    public Match(int i, long j) {
        super(i, j);
    }
}
