/*
 * Holds an immutable pair of float offsets with value-based equality, hashing and toString. It has
 * the same fields and rules as HorizontalOffset but is a distinct type, so a VerticalOffset never
 * equals a HorizontalOffset with the same numbers.
 */
package app.overlay.layout;

import app.util.AppHelpers;

public final class VerticalOffset extends AppHelpers {
    public final float offsetX;
    public final float offsetY;

    public VerticalOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Compares with Float.compare, so NaN offsets count as equal and an offset of -0.0f does not
     * equal 0.0f.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalOffset)) {
            return false;
        }
        VerticalOffset vertical = (VerticalOffset) other;
        if (Float.compare(this.offsetX, vertical.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, vertical.offsetY) != 0) {
            return false;
        }
        return true;
    }

    /**
     * The hash is 31 * hash(offsetX) + hash(offsetY); for VerticalOffset(0.0, 0.0) both float
     * hashes are 0, which gives 0.
     */
    @Override
    public final int hashCode() {
        int yHash = Float.hashCode(this.offsetX);
        return (yHash * 31) + Float.hashCode(this.offsetY);
    }

    @Override
    public final String toString() {
        return "Vertical(offsetX=" + offsetX + ", offsetY=" + offsetY + ")";
    }
}
