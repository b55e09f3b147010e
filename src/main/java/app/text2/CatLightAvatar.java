/*
 * Singleton avatar that pairs the light cat drawable with its own numeric label id. Every
 * CatLightAvatar is equal to every other, yet it stays distinct from CatAvatar.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class CatLightAvatar extends AvatarBase {
    public static final CatLightAvatar INSTANCE = new CatLightAvatar(R.drawable.ic_avatar_cat_light, 2131230865);

    public CatLightAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CatLightAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -856274789;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CatLight";
    }
}
