/*
 * Singleton avatar that pairs the fox drawable with a numeric label id. Every FoxAvatar counts as
 * equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class FoxAvatar extends AvatarBase {
    public static final FoxAvatar INSTANCE = new FoxAvatar(R.drawable.ic_avatar_fox, 2131230874);

    public FoxAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FoxAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -1826253260;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Fox";
    }
}
