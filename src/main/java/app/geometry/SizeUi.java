/*
 * An immutable pair of float width and height with value equality, hashing and toString.
 */
package app.geometry;

public final class SizeUi {
    public final float height;
    public final float width;

    public SizeUi(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeUi)) {
            return false;
        }
        SizeUi sizeUi = (SizeUi) obj;
        // Float.compare makes NaN equal to itself and tells 0.0f apart from -0.0f.
        if (Float.compare(this.width, sizeUi.width) != 0 || Float.compare(this.height, sizeUi.height) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the standard 31 multiplier; for width 0 and height 0 the result is 0, since
        // Float.hashCode(0.0f) is 0.
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    public final String toString() {
        return "SizeUi(width=" + this.width + ", height=" + this.height + ")";
    }
}
