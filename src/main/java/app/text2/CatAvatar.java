/*
 * Singleton avatar that pairs the cat drawable with a numeric label id. Every CatAvatar counts as
 * equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class CatAvatar extends AvatarBase {
    public static final CatAvatar INSTANCE = new CatAvatar(R.drawable.ic_avatar_cat, 2131230866);

    public CatAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CatAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -1826256581;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Cat";
    }
}
