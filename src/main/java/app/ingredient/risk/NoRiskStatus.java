/*
 * Shared no-risk status carrying its label, DurationConstants.fourthDuration and a false flag. As
 * with the other statuses, equality is by type and the hash is a fixed constant.
 */
package app.ingredient.risk;

import constants.DurationConstants;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class NoRiskStatus extends IngredientRiskStatus {
    public static final NoRiskStatus NO_RISK = new NoRiskStatus(R.string.product_ingredient_no_risk, DurationConstants.fourthDuration, false);

    public NoRiskStatus(int i, long j, boolean z) {
        super(i, j, z);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoRiskStatus);
    }

    public final int hashCode() {
        return 167242314;
    }

    public final String toString() {
        return "NoRisk";
    }
}
