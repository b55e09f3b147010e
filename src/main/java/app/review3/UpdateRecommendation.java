package app.review3;

import strings.BooleanHashHelper;

/**
 * Review event that carries whether the product is recommended. Equality, hash code and text all
 * derive from that single flag.
 */
public final class UpdateRecommendation implements ReviewEvent {
    public final boolean isRecommended;

    public UpdateRecommendation(boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRecommendation)) {
            return false;
        }
        // Two events with the same flag are equal, so every recommending event equals every other.
        return this.isRecommended == ((UpdateRecommendation) obj).isRecommended;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isRecommended);
    }

    public final String toString() {
        // The text comes from concatBoolean with the field label as prefix and a closing bracket
        // as suffix.
        return BooleanHashHelper.concatBoolean("UpdateRecommendation(isRecommended=", ")", this.isRecommended);
    }
}
