/*
 * Immutable value holding four float rectangle edges, with field-by-field equality, a matching
 * hash and a readable string form.
 */
package app.boundary;

import hashing.BooleanHashHelper;

public final class RectPoints {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectPoints(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RectPoints)) return false;
        RectPoints rect = (RectPoints) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, unlike ==, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.left, rect.left) != 0) return false;
        if (Float.compare(this.top, rect.top) != 0) return false;
        if (Float.compare(this.right, rect.right) != 0) return false;
        return Float.compare(this.bottom, rect.bottom) == 0;
    }

    @Override
    public int hashCode() {
        // Left's hash is scaled by 31 first; top and right are folded in through
        // BooleanHashHelper.combine with 31, and bottom's hash is added last without scaling.
        int result = Float.hashCode(left) * 31;
        result = BooleanHashHelper.combine(top, result, 31);
        result = BooleanHashHelper.combine(right, result, 31);
        return Float.hashCode(bottom) + result;
    }

    public String toString() {
        return "Points = [left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "]";
    }
}
