/*
 * Action with no fields. Any ShowError equals any other, all share one fixed hash, and its text
 * names the shared ErrorDialogType instance.
 */
package app.explore;

import product2.ErrorDialogType;

public final class ShowError extends MysteryProductAction {
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowError) {
                ErrorDialogType errorDialogType = ErrorDialogType.INSTANCE;
                if (errorDialogType.equals(errorDialogType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1267985613;
    }

    public final String toString() {
        // The text always shows ErrorDialogType.INSTANCE, because no dialog type is stored per
        // object.
        return "ShowError(errorDialogType=" + ErrorDialogType.INSTANCE + ")";
    }
}
