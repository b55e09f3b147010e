/*
 * Product image backed by a drawable resource id. Equality, hash and text form all depend on that
 * id alone, and the hash is the id itself, so 42 hashes to 42.
 */
package product.ui;

import app.util5.AppUtils;
import text.TextBuilder;

public final class ImageFromResources extends app.util5.ProductImageUiState {
    public final int imageResId;

    public ImageFromResources(int i) {
        this.imageResId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFromResources)) {
            return false;
        }
        return this.imageResId == ((ImageFromResources) obj).imageResId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.imageResId);
    }

    public final String toString() {
        return TextBuilder.formatInt(this.imageResId, "FromResources(imageResId=", ")");
    }
}
