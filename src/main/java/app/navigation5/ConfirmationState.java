/*
 * Stateless singleton navigation screen. equals checks only the class, so any ConfirmationState
 * matches instance and hashes to the same constant.
 */
package app.navigation5;

public final class ConfirmationState extends NavigationScreen {

    public static final ConfirmationState instance = new ConfirmationState();

    @Override
    public String toString() {
        return "Confirmation";
    }

    @Override
    public int hashCode() {
        return 1797576729;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmationState)) return false;
        return true;
    }
}
