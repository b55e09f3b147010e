/*
 * A fieldless UiEvent for showing an error dialog. Any two instances are equal, and the text names
 * ErrorDialogType.DEFAULT.
 */
package home.action;

import product2.ErrorDialogType;

public final class ShowError extends UiEvent {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowError) && ErrorDialogType.DEFAULT.equals(ErrorDialogType.DEFAULT);
    }

    public final int hashCode() {
        // A constant hash, consistent with equals treating all instances alike.
        return -1267985613;
    }

    public final String toString() {
        return "ShowError(errorDialogType=" + ErrorDialogType.DEFAULT + ")";
    }
}
