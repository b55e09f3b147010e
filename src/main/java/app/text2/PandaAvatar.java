/*
 * Singleton avatar that pairs the panda drawable with a numeric label id. Every PandaAvatar counts
 * as equal to every other, so instances compare like one constant value.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class PandaAvatar extends AvatarBase {
    public static final PandaAvatar INSTANCE = new PandaAvatar(R.drawable.ic_avatar_panda, 2131230886);

    public PandaAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PandaAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return 1621052927;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Panda";
    }
}
