package app.review3;

import app.editor.commands.LayoutUtils;

/**
 * Review event carrying a new rating as a float.
 */
public final class UpdateRating implements ReviewEvent {
    public final float rating;

    public UpdateRating(float rating) {
        this.rating = rating;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRating)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode.
        return Float.compare(this.rating, ((UpdateRating) obj).rating) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.rating);
    }

    public final String toString() {
        // The text comes from concatFloat with a prefix, the rating and a suffix.
        return LayoutUtils.concatFloat("UpdateRating(rating=", this.rating, ")");
    }
}
