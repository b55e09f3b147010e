/*
 * Defines the loading HitResult as a shared INSTANCE. Its title and small icon are the hit-or-miss
 * ones, so its resources match HitOrMissSkinType and only its ColorPalette.loadingDurationMillis
 * duration sets it apart.
 */
package app.match.result;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class LoadingSkinType extends HitResult {
    public static final LoadingSkinType INSTANCE = new LoadingSkinType(R.string.hit_or_miss_skin_type_title, R.drawable.ic_hit_or_miss_18, ColorPalette.loadingDurationMillis);

    public LoadingSkinType(int texResId, int smallIconResId, long durationMillis) {
        super(texResId, smallIconResId, durationMillis);
    }

    /**
     * Equality checks the class only, so resource ids and duration are ignored and all
     * LoadingSkinType objects compare equal; the fixed hashCode agrees with this.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingSkinType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 237286585;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
