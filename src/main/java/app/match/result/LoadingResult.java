/*
 * Defines the loading MatchState as a shared INSTANCE. It reuses the ic_hit_or_miss_32 drawable of
 * HitOrMissResult, differs from it only by taking ColorPalette.loadingDurationMillis, and prints
 * as "Loading".
 */
package app.match.result;

import app.match.MatchState;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class LoadingResult extends MatchState {
    public static final LoadingResult INSTANCE = new LoadingResult(R.drawable.ic_hit_or_miss_32, ColorPalette.loadingDurationMillis);

    public LoadingResult(int icon, long durationMillis) {
        super(icon, durationMillis);
    }

    /**
     * Only the type is tested, so the icon and duration never affect equality and every
     * LoadingResult is equal to INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 246619960;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
