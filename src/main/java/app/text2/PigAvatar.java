/*
 * Singleton avatar that pairs the pig drawable with a numeric label id. Every PigAvatar counts as
 * equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class PigAvatar extends AvatarBase {
    public static final PigAvatar INSTANCE = new PigAvatar(R.drawable.ic_avatar_pig, 2131230888);

    public PigAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PigAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -1826243853;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Pig";
    }
}
