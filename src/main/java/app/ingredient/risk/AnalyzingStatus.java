/*
 * Shared status for an ingredient still being analyzed. It passes its label resource,
 * DurationConstants.fifthDuration and false to IngredientRiskStatus. Equality is by class and the
 * hash is a constant, so any two AnalyzingStatus objects are equal.
 */
package app.ingredient.risk;

import constants.DurationConstants;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class AnalyzingStatus extends IngredientRiskStatus {
    public static final AnalyzingStatus ANALYZING = new AnalyzingStatus(R.string.product_ingredient_analyzing, DurationConstants.fifthDuration, false);

    public AnalyzingStatus(int label, long duration, boolean equal) {
        super(label, duration, equal);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof AnalyzingStatus;
    }

    public final int hashCode() {
        return 952607407;
    }

    public final String toString() {
        return "Analyzing";
    }
}
