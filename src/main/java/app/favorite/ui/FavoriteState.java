/*
 * A singleton MatchState for a favorite item: the ic_favorite_filled_no_shadow drawable with the
 * filled icon tint, shown as "Favorite".
 */
package app.favorite.ui;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.match.MatchState;

import app.preview.ColorPalette;

public final class FavoriteState extends MatchState {
    public static final FavoriteState INSTANCE = new FavoriteState(R.drawable.ic_favorite_filled_no_shadow, ColorPalette.filledIconTint);

    /**
     * Equality goes by type only, so any two FavoriteState objects are equal, whatever icon or
     * tint they were built with.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 964523188;
    }

    public final String toString() {
        return "Favorite";
    }

    public FavoriteState(int i, long j) {
        super(i, j);
    }
}
