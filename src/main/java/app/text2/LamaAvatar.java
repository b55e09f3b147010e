/*
 * Singleton avatar that pairs the lama drawable with a numeric label id. Every LamaAvatar counts
 * as equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class LamaAvatar extends AvatarBase {
    public static final LamaAvatar INSTANCE = new LamaAvatar(R.drawable.ic_avatar_lama, 2131230882);

    public LamaAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LamaAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -779111164;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Lama";
    }
}
