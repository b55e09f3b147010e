/*
 * Singleton avatar that pairs the bear drawable with a numeric label id. Every BearAvatar counts
 * as equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class BearAvatar extends AvatarBase {
    public static final BearAvatar INSTANCE = new BearAvatar(R.drawable.ic_avatar_bear, 2131230861);

    public BearAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BearAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -779405585;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Bear";
    }
}
