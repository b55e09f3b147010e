/*
 * Event value carrying whether the user name field has focus. Two instances are equal exactly when
 * isFocused matches, and hashCode agrees with that.
 */
package app.login;

import s4.e_2;

public final class UserNameFocusChanged extends UserNameEvent {

    public final boolean isFocused;

    public UserNameFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UserNameFocusChanged)) {
            return false;
        }

        UserNameFocusChanged that = (UserNameFocusChanged) other;

        return this.isFocused == that.isFocused;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFocused);
    }

    @Override
    public final String toString() {
        String prefix = "OnUserNameTextFieldFocusChanged(isFocused=";
        String suffix = ")";

        // The text names the event OnUserNameTextFieldFocusChanged rather than using the class
        // name, so toString output shows that label.
        return e_2.k(prefix, suffix, this.isFocused);
    }
}
