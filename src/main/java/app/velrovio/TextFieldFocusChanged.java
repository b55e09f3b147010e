/*
 * A text field focus event carrying one boolean, with value equality: two events with the same
 * isFocused compare equal and hash alike.
 */
package app.velrovio;

public final class TextFieldFocusChanged implements TextFieldEvent {
    public final boolean isFocused;

    public TextFieldFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldFocusChanged)) {
            return false;
        }
        return this.isFocused == ((TextFieldFocusChanged) other).isFocused;
    }

    public final int hashCode() {
        // Consistent with equals, since equal events share isFocused and so share
        // Boolean.hashCode.
        return Boolean.hashCode(this.isFocused);
    }

    public final String toString() {
        return app.text.BooleanHashHelper.formatBoolean("OnTextFieldFocusChanged(isFocused=", ")", this.isFocused);
    }
}
