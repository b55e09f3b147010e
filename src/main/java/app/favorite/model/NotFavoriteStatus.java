/*
 * A singleton non-favorite status that pairs the ic_favorite_outline drawable with the outline
 * icon tint. Its toString gives "NotFavorite".
 */
package app.favorite.model;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class NotFavoriteStatus extends FavoriteStatusBase {
    public static final NotFavoriteStatus INSTANCE = new NotFavoriteStatus(R.drawable.ic_favorite_outline, ColorPalette.outlineIconTint);

    /**
     * Ignores iconRes and tint, so new NotFavoriteStatus(0, 0) equals INSTANCE. This agrees with
     * the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotFavoriteStatus)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -413864262;
    }

    public final String toString() {
        return "NotFavorite";
    }

    public NotFavoriteStatus(int i, long j) {
        super(i, j);
    }
}
