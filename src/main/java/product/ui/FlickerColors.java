/*
 * Border and background colours for a product item flicker animation. Its duration is fixed at
 * 1000 ms rather than stored in a field.
 */
package product.ui;

import graphics.ComposeColor;
import text.TextBuilder;

public final class FlickerColors {
    public final long borderColor;
    public final long backgroundColor;

    public FlickerColors(long j, long j2) {
        this.borderColor = j;
        this.backgroundColor = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlickerColors)) {
            return false;
        }
        FlickerColors flickerColors = (FlickerColors) obj;
        // The colours are compared with ComposeColor.areEqual instead of ==.
        return ComposeColor.areEqual(this.borderColor, flickerColors.borderColor) && ComposeColor.areEqual(this.backgroundColor, flickerColors.backgroundColor);
    }

    public final int hashCode() {
        // The fixed duration still counts: Integer.hashCode(1000) adds 1000 to the combined colour
        // hash, matching the durationMillis=1000 that toString prints.
        return Integer.hashCode(1000) + TextBuilder.combineHash(Long.hashCode(this.borderColor) * 31, 31, this.backgroundColor);
    }

    public final String toString() {
        return "ProductItemFlickerAnimation(borderColor=" + ComposeColor.describe(this.borderColor) + ", backgroundColor=" + ComposeColor.describe(this.backgroundColor) + ", durationMillis=1000)";
    }
}
