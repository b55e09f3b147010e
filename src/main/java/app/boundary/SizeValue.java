/*
 * Immutable pair of float width and height, compared and hashed by value.
 */
package app.boundary;

public final class SizeValue {
    public final float width;
    public final float height;

    public SizeValue(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SizeValue)) return false;
        SizeValue sizeValue = (SizeValue) obj;
        if (Float.compare(this.width, sizeValue.width) != 0) return false;
        return Float.compare(this.height, sizeValue.height) == 0;
    }

    public int hashCode() {
        // Example: width 2f, height 3f gives 31 × 0x40000000, wrapping to 0xC0000000, plus
        // 0x40400000, which wraps to 4194304.
        return Float.hashCode(height) + (Float.hashCode(width) * 31);
    }

    public String toString() {
        return "Size = [w=" + width + ", h=" + height + "]";
    }
}
