/*
 * Singleton avatar that pairs the sheep drawable with a numeric label id. Every SheepAvatar counts
 * as equal to every other, so instances compare like one constant value.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SheepAvatar extends AvatarBase {
    public static final SheepAvatar INSTANCE = new SheepAvatar(R.drawable.ic_avatar_sheep, 2131230890);

    public SheepAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SheepAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return 1624023424;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Sheep";
    }
}
