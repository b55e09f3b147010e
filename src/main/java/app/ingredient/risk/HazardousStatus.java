/*
 * Shared hazardous status. It passes its label resource, DurationConstants.firstDuration and true
 * to IngredientRiskStatus. Equals accepts any HazardousStatus, which agrees with the fixed
 * hashCode, and toString returns the bare name.
 */
package app.ingredient.risk;

import constants.DurationConstants;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class HazardousStatus extends IngredientRiskStatus {
    public static final HazardousStatus HAZARDOUS = new HazardousStatus(R.string.product_ingredient_hazardous, DurationConstants.firstDuration, true);

    public HazardousStatus(int labelResId, long color, boolean isHigh) {
        super(labelResId, color, isHigh);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HazardousStatus);
    }

    public final int hashCode() {
        return 394351009;
    }

    public final String toString() {
        return "Hazardous";
    }
}
