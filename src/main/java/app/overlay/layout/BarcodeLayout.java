/*
 * Defines a ComponentStyle shared as INSTANCE. It is built from a VerticalOffset of (0, 50) and a
 * HorizontalOffset of (50, 0), which ComponentStyle receives as its top and bottom nodes.
 */
package app.overlay.layout;

import app.community6.ComponentStyle;

public final class BarcodeLayout extends ComponentStyle {
    public static final BarcodeLayout INSTANCE = new BarcodeLayout(new VerticalOffset(0.0f, 50.0f), new HorizontalOffset(50.0f, 0.0f));

    public BarcodeLayout(Object topNode, Object bottomNode) {
        super(topNode, bottomNode);
    }

    /**
     * Equality ignores the two nodes, so any BarcodeLayout equals INSTANCE even when it is built
     * from other offsets.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BarcodeLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 116891460;
    }

    @Override
    public final String toString() {
        return "Barcode";
    }
}
