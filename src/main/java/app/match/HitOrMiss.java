/*
 * A match state that uses the ic_hit_or_miss_18 drawable and the ColorPalette.hitOrMiss value,
 * shared as INSTANCE.
 */
package app.match;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class HitOrMiss extends MatchState {
    public static final HitOrMiss INSTANCE = new HitOrMiss(R.drawable.ic_hit_or_miss_18, ColorPalette.hitOrMiss);

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on type, so every HitOrMiss is equal. The constant hash below
        // keeps hashCode consistent with this.
        if (this == other) return true;
        if (!(other instanceof HitOrMiss)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 980955372;
    }

    @Override
    public final String toString() {
        return "HitOrMiss";
    }

    public HitOrMiss(int i, long j) {
        super(i, j);
    }
}
