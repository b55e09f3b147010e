/*
 * Singleton avatar that pairs the dog drawable with a numeric label id. Every DogAvatar counts as
 * equal to every other, so instances compare like one constant.
 */
package app.text2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class DogAvatar extends AvatarBase {
    public static final DogAvatar INSTANCE = new DogAvatar(R.drawable.ic_avatar_dog, 2131230872);

    public DogAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DogAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -1826255199;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Dog";
    }
}
