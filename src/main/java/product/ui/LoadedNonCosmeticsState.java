/*
 * Product card state for an item recognised as not cosmetic. It shows the non-cosmetics drawable
 * and fixed unknown-brand and title strings.
 */
package product.ui;

import app.tasks.ComposerErrorKt;

import product.card.ProductCardUi;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class LoadedNonCosmeticsState extends ProductCardUi {
    public final int brandNameResId;
    public final int productNameResId;

    /**
     * Takes no arguments, so both ids are set to the same resource constants each time.
     */
    public LoadedNonCosmeticsState() {
        super(new ImageFromResources(R.drawable.ic_product_item_not_cosmetics), 3);
        this.brandNameResId = R.string.product_item_unknown_brand;
        this.productNameResId = R.string.product_item_non_cosmetics_title;
    }

    /**
     * Both compared ids are constants set in the only constructor, so any two instances are equal
     * and share a hash.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedNonCosmeticsState)) {
            return false;
        }
        LoadedNonCosmeticsState loadedNonCosmeticsState = (LoadedNonCosmeticsState) obj;
        return this.brandNameResId == loadedNonCosmeticsState.brandNameResId && this.productNameResId == loadedNonCosmeticsState.productNameResId;
    }

    public final int hashCode() {
        // The hash is 31 times the brand id's hash plus the product name id's hash.
        return Integer.hashCode(this.productNameResId) + (Integer.hashCode(this.brandNameResId) * 31);
    }

    public final String toString() {
        return ComposerErrorKt.formatTwoInts(this.brandNameResId, this.productNameResId, "LoadedNonCosmetics(brandNameResId=", ", productNameResId=", ")");
    }
}
