/*
 * Base for dimension types carrying one float size, fixed at construction.
 */
package app.ui.compose4;

public abstract class DimensionValue {
    public final float size;

    public DimensionValue(float spacing) {
        this.size = spacing;
    }
}
