/*
 * An event carrying one ingredient id, compared and hashed by that id alone, so two clicks on the
 * same ingredient are equal and share a hash code.
 */
package app.ingredient;

import strings.StringHelpers;
import util.AppUtils;

public final class IngredientClick extends IngredientEvent {
    public final int ingredientId;

    public IngredientClick(int i) {
        this.ingredientId = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IngredientClick)) {
            return false;
        }
        IngredientClick other = (IngredientClick) o;
        return this.ingredientId == other.ingredientId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.ingredientId);
    }

    @Override
    public final String toString() {
        // Builds text such as IngredientClick(ingredientId=...), with the id formatted by AppUtils
        // rather than printed as a raw int.
        return StringHelpers.concat("IngredientClick(ingredientId=", AppUtils.toIngredientIdString(this.ingredientId), ")");
    }
}
