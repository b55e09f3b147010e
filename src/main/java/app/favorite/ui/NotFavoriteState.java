/*
 * A singleton MatchState for a non-favorite item: the ic_favorite_outline drawable with the
 * outline icon tint, shown as "NotFavorite".
 */
package app.favorite.ui;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.match.MatchState;

import app.preview.ColorPalette;

public final class NotFavoriteState extends MatchState {
    public static final NotFavoriteState INSTANCE = new NotFavoriteState(R.drawable.ic_favorite_outline, ColorPalette.outlineIconTint);

    /**
     * Equality goes by type only, so any two NotFavoriteState objects are equal, whatever icon or
     * tint they were built with.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotFavoriteState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -123292809;
    }

    public final String toString() {
        return "NotFavorite";
    }

    public NotFavoriteState(int i, long j) {
        super(i, j);
    }
}
