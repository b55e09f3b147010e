/*
 * Shared moderate-risk status. Its label resource, DurationConstants.secondDuration as the level
 * and a true flag go to the base. Equals matches any ModerateRiskStatus and the hash is fixed, so
 * the two agree.
 */
package app.ingredient.risk;

import constants.DurationConstants;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class ModerateRiskStatus extends IngredientRiskStatus {
    public static final ModerateRiskStatus MODERATE_RISK = new ModerateRiskStatus(R.string.product_ingredient_moderate_risk, DurationConstants.secondDuration, true);

    public ModerateRiskStatus(int label, long duration, boolean equal) {
        super(label, duration, equal);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ModerateRiskStatus;
    }

    public final int hashCode() {
        return 1486679308;
    }

    public final String toString() {
        return "ModerateRisk";
    }
}
