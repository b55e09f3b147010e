/*
 * Singleton avatar that pairs the deer drawable with a numeric label id. Every DeerAvatar counts
 * as equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class DeerAvatar extends AvatarBase {
    public static final DeerAvatar INSTANCE = new DeerAvatar(R.drawable.ic_avatar_deer, 2131230868);

    public DeerAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DeerAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -779345879;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Deer";
    }
}
