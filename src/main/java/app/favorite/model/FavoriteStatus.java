/*
 * A singleton favorite status that pairs the ic_favorite_filled_no_shadow drawable with the filled
 * icon tint. Its toString gives "Favorite".
 */
package app.favorite.model;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import app.preview.ColorPalette;

public final class FavoriteStatus extends FavoriteStatusBase {
    public static final FavoriteStatus INSTANCE = new FavoriteStatus(R.drawable.ic_favorite_filled_no_shadow, ColorPalette.filledIconTint);

    /**
     * Ignores iconRes and tint, so new FavoriteStatus(0, 0) equals INSTANCE. This agrees with the
     * constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteStatus)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1093945263;
    }

    public final String toString() {
        return "Favorite";
    }

    public FavoriteStatus(int i, long j) {
        super(i, j);
    }
}
