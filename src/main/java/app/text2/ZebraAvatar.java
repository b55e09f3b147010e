/*
 * Singleton avatar that pairs the zebra drawable with a numeric label id. Every ZebraAvatar counts
 * as equal to every other, so instances compare like one constant value.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class ZebraAvatar extends AvatarBase {
    public static final ZebraAvatar INSTANCE = new ZebraAvatar(R.drawable.ic_avatar_zebra, 2131230894);

    public ZebraAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ZebraAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return 1630396203;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Zebra";
    }
}
