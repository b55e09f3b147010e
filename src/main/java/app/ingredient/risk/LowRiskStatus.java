/*
 * Shared low-risk status built from its label, DurationConstants.thirdDuration and true. Equality
 * by class plus a constant hash makes any two LowRiskStatus objects interchangeable as map keys.
 */
package app.ingredient.risk;

import constants.DurationConstants;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class LowRiskStatus extends IngredientRiskStatus {
    public static final LowRiskStatus LOW_RISK = new LowRiskStatus(R.string.product_ingredient_low_risk, DurationConstants.thirdDuration, true);

    public LowRiskStatus(int label, long duration, boolean equal) {
        super(label, duration, equal);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof LowRiskStatus;
    }

    public final int hashCode() {
        return -851987095;
    }

    public final String toString() {
        return "LowRisk";
    }
}
