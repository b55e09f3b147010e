/*
 * Defines the hit-or-miss MatchState as a shared INSTANCE that carries the ic_hit_or_miss_32
 * drawable and ColorPalette.hitOrMissDurationMillis, and prints as "HitOrMiss", the same text
 * HitOrMissSkinType prints.
 */
package app.match.result;

import app.match.MatchState;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class HitOrMissResult extends MatchState {
    public static final HitOrMissResult INSTANCE = new HitOrMissResult(R.drawable.ic_hit_or_miss_32, ColorPalette.hitOrMissDurationMillis);

    public HitOrMissResult(int icon, long durationMillis) {
        super(icon, durationMillis);
    }

    /**
     * Only the type decides equality, so the icon and duration are never compared and any two
     * HitOrMissResult objects are equal; this matches the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HitOrMissResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 935326190;
    }

    @Override
    public final String toString() {
        return "HitOrMiss";
    }
}
