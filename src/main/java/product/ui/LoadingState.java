/*
 * Product card state shown while loading, with a caller-supplied text resource. Its image is a
 * network image with an empty ProductImageUi and the analyzing drawable in both drawable slots.
 */
package product.ui;

import product.card.ProductCardUi;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;
import text.TextBuilder;

public final class LoadingState extends ProductCardUi {
    public final int loadingTextResId;

    public LoadingState(int i) {
        super(new NetworkProductImageUi(new ProductImageUi(null, null), R.drawable.ic_product_item_analyzing, R.drawable.ic_product_item_analyzing), 3);
        this.loadingTextResId = i;
    }

    /**
     * Only loadingTextResId takes part in equality and hashing; the image is built the same way
     * for every instance, so it is left out.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return this.loadingTextResId == ((LoadingState) obj).loadingTextResId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.loadingTextResId);
    }

    public final String toString() {
        return TextBuilder.formatInt(this.loadingTextResId, "Loading(loadingTextResId=", ")");
    }
}
