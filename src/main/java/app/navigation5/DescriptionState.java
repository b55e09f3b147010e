/*
 * Singleton screen that extends ValueScreen, not NavigationScreen. Any two DescriptionState
 * objects are equal and share the constant hash code.
 */
package app.navigation5;

public final class DescriptionState extends ValueScreen {

    public static final DescriptionState instance = new DescriptionState();

    @Override
    public String toString() {
        return "DescriptionScreen";
    }

    @Override
    public int hashCode() {
        return 997850667;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DescriptionState)) return false;
        return true;
    }
}
