/*
 * Singleton navigation dialog key without fields; every UvIndexOverviewDialogScreen compares
 * equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class UvIndexOverviewDialogScreen extends NavigationScreen {
    public static final UvIndexOverviewDialogScreen INSTANCE = new UvIndexOverviewDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UvIndexOverviewDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 107090481;
    }

    @Override
    public final String toString() {
        return "UvIndexOverviewDialogScreen";
    }
}
