package app.productdetails;

import transition.TransitionType;

/**
 * Stateless transition type with a shared instance. Every instance equals every other, and the
 * text is ToProductAnalyzingDialog.
 */
public final class ToProductAnalyzingDialogType implements TransitionType {
    public static final ToProductAnalyzingDialogType INSTANCE = new ToProductAnalyzingDialogType();

    public final String toString() {
        return "ToProductAnalyzingDialog";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToProductAnalyzingDialogType)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps hashCode consistent with equals, which treats all instances alike.
     */
    public final int hashCode() {
        return 555395006;
    }
}
