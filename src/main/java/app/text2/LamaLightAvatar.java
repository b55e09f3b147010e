/*
 * Singleton avatar that pairs the light lama drawable with its own numeric label id. Every
 * LamaLightAvatar is equal to every other, yet it stays distinct from LamaAvatar.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class LamaLightAvatar extends AvatarBase {
    public static final LamaLightAvatar INSTANCE = new LamaLightAvatar(R.drawable.ic_avatar_lama_light, 2131230881);

    public LamaLightAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LamaLightAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -1205005710;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LamaLight";
    }
}
