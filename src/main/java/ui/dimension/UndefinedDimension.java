/*
 * Provides the shared UNDEFINED instance of UiComponents, whose text form is fixed as
 * "Dimension.Undefined".
 */
package ui.dimension;

import app.ui.components2.UiComponents;

public final class UndefinedDimension extends UiComponents {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
