/*
 * Shared product card state for an item being created, showing the analyzing drawable.
 */
package product.ui;

import product.card.ProductCardUi;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class CreatingState extends ProductCardUi {
    public static final CreatingState CREATING = new CreatingState(new ImageFromResources(R.drawable.ic_product_item_analyzing), 3);

    /**
     * Every CreatingState equals every other and all share one constant hash, so the image passed
     * to the constructor plays no part in equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CreatingState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 517111761;
    }

    @Override
    public final String toString() {
        return "Creating";
    }

    /**
     * obj must be a ProductImageUiState, or the cast throws.
     */
    public CreatingState(Object obj, int i) {
        super((app.util5.ProductImageUiState) obj, i);
    }
}
