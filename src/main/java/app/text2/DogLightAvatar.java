/*
 * Singleton avatar that pairs the light dog drawable with its own numeric label id. Every
 * DogLightAvatar is equal to every other, yet it stays distinct from DogAvatar.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class DogLightAvatar extends AvatarBase {
    public static final DogLightAvatar INSTANCE = new DogLightAvatar(R.drawable.ic_avatar_dog_light, 2131230871);

    public DogLightAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DogLightAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return 54506229;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DogLight";
    }
}
