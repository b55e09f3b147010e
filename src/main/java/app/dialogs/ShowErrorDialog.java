/*
 * A dialog event with no fields of its own, so every instance describes the same
 * ScreenModel.INSTANCE.
 */
package app.dialogs;

import product2.ScreenModel;

public final class ShowErrorDialog implements DialogEvent {
    @Override
    public final boolean equals(final Object that) {
        // Only another ShowErrorDialog can be equal, and the check compares nothing per instance.
        if (this != that) {
            if (that instanceof ShowErrorDialog) {
                ScreenModel errorDialogType = ScreenModel.INSTANCE;
                if (errorDialogType.equals(errorDialogType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, in line with equals ignoring instance state.
        return 777553138;
    }

    @Override
    public final String toString() {
        return "ShowErrorDialog(errorDialogType=" + ScreenModel.INSTANCE + ")";
    }
}
