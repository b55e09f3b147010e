/*
 * A positive pixel size with value equality, where equal px means equal objects and equal hashes.
 */
package ui.dimension;

import app.ui.components2.UiComponents;

public final class PixelDimension extends UiComponents {
    public final int px;

    public PixelDimension(int i) {
        this.px = i;
        // Zero and negative sizes are rejected, so new PixelDimension(0) throws
        // IllegalArgumentException and no instance escapes the constructor.
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PixelDimension) {
            PixelDimension dimensionPixel = (PixelDimension) obj;
            boolean equal = this.px == dimensionPixel.px;
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        // Prints only the number, so px 48 gives "48".
        return String.valueOf(this.px);
    }
}
