/*
 * Holds an immutable pair of float offsets with value-based equality, hashing and a readable
 * toString. BarcodeLayout and ObjectDetectionLayout each pass one as their second, bottom node.
 */
package app.overlay.layout;

import app.util.AppHelpers;

public final class HorizontalOffset extends AppHelpers {
    public final float offsetX;
    public final float offsetY;

    public HorizontalOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ; for
     * example, (0.0, 5.0) is not equal to (-0.0, 5.0).
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalOffset)) {
            return false;
        }
        HorizontalOffset horizontal = (HorizontalOffset) other;
        if (Float.compare(this.offsetX, horizontal.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, horizontal.offsetY) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two float hashes as 31 * hash(offsetX) + hash(offsetY). Float.hashCode works
     * from the same bit pattern that Float.compare distinguishes, so equal offsets always hash
     * alike.
     */
    @Override
    public final int hashCode() {
        int yHash = Float.hashCode(this.offsetX);
        return (yHash * 31) + Float.hashCode(this.offsetY);
    }

    @Override
    public final String toString() {
        return "Horizontal(offsetX=" + offsetX + ", offsetY=" + offsetY + ")";
    }
}
