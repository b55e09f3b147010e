/*
 * Navigation Destination used as a singleton through INSTANCE, which is built with a null marker.
 * equals accepts any instance of this class, hashCode is fixed and toString gives the class name,
 * so any extra instance still equals INSTANCE.
 */
package app.product.result;

import navigation.Destination;

public final class ToProductAnalyzingDialog extends Destination {
    public static final ToProductAnalyzingDialog INSTANCE = new ToProductAnalyzingDialog(null);

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ToProductAnalyzingDialog);
    }

    @Override
    public final int hashCode() {
        return -708928082;
    }

    @Override
    public final String toString() {
        return "ToProductAnalyzingDialog";
    }

    public ToProductAnalyzingDialog(Object marker) {
        super(marker);
    }
}
