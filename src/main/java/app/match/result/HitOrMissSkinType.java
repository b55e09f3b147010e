/*
 * Defines the hit-or-miss HitResult as a shared INSTANCE that pairs the
 * hit_or_miss_skin_type_title string with the ic_hit_or_miss_18 drawable and the hit-or-miss
 * duration from ColorPalette. LoadingSkinType reuses the same title and icon.
 */
package app.match.result;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class HitOrMissSkinType extends HitResult {
    public static final HitOrMissSkinType INSTANCE = new HitOrMissSkinType(R.string.hit_or_miss_skin_type_title, R.drawable.ic_hit_or_miss_18, ColorPalette.hitOrMissDurationMillis);

    public HitOrMissSkinType(int texResId, int smallIconResId, long durationMillis) {
        super(texResId, smallIconResId, durationMillis);
    }

    /**
     * Any two instances are equal whatever their resource ids or duration, because only the
     * runtime type is checked; hashCode returns one fixed value to stay consistent with that.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HitOrMissSkinType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 555887407;
    }

    @Override
    public final String toString() {
        return "HitOrMiss";
    }
}
