/*
 * Singleton avatar that pairs the hedgehog drawable with a numeric label id. Every HedgehogAvatar
 * counts as equal to every other, so instances compare like one constant value.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class HedgehogAvatar extends AvatarBase {
    public static final HedgehogAvatar INSTANCE = new HedgehogAvatar(R.drawable.ic_avatar_hedgehog, 2131230876);

    public HedgehogAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HedgehogAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -1910359626;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Hedgehog";
    }
}
