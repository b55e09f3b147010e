/*
 * Singleton avatar that pairs the hippopotamus drawable with a numeric label id. Every
 * HippopotamusAvatar counts as equal to every other, so instances compare like one constant value.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class HippopotamusAvatar extends AvatarBase {
    public static final HippopotamusAvatar INSTANCE = new HippopotamusAvatar(R.drawable.ic_avatar_hippopotamus, 2131230878);

    public HippopotamusAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HippopotamusAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one, so hashed
        // collections see a single key.
        return -1901004212;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Hippopotamus";
    }
}
