/*
 * Defines a ComponentStyle shared as INSTANCE whose nodes are a VerticalOffset of (25, 75) and a
 * HorizontalOffset of (75, 25). These are the same node types BarcodeLayout uses, with other
 * values.
 */
package app.overlay.layout;

import app.community6.ComponentStyle;

public final class ObjectDetectionLayout extends ComponentStyle {
    public static final ObjectDetectionLayout INSTANCE = new ObjectDetectionLayout(new VerticalOffset(25.0f, 75.0f), new HorizontalOffset(75.0f, 25.0f));

    public ObjectDetectionLayout(Object topNode, Object bottomNode) {
        super(topNode, bottomNode);
    }

    /**
     * Equality and the fixed hashCode ignore the nodes, so every ObjectDetectionLayout compares
     * equal to INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectDetectionLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -476303158;
    }

    @Override
    public final String toString() {
        return "ObjectDetection";
    }
}
