/*
 * Singleton avatar that pairs the tiger drawable with a numeric label id. Every TigerAvatar counts
 * as equal to every other, so instances compare like one constant value.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class TigerAvatar extends AvatarBase {
    public static final TigerAvatar INSTANCE = new TigerAvatar(R.drawable.ic_avatar_tiger, 2131230892);

    public TigerAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TigerAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return 1624978660;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Tiger";
    }
}
