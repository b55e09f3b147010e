/*
 * Singleton avatar that pairs the lion drawable with a numeric label id. Every LionAvatar counts
 * as equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class LionAvatar extends AvatarBase {
    public static final LionAvatar INSTANCE = new LionAvatar(R.drawable.ic_avatar_lion, 2131230884);

    public LionAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LionAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -779103401;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Lion";
    }
}
