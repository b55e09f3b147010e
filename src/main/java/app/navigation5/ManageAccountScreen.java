/*
 * Singleton navigation screen without fields; every ManageAccountScreen compares equal, hashes to
 * one constant and prints as the class name.
 */
package app.navigation5;

public final class ManageAccountScreen extends NavigationScreen {
    public static final ManageAccountScreen INSTANCE = new ManageAccountScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ManageAccountScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return -194390784;
    }

    @Override
    public final String toString() {
        return "ManageAccountScreen";
    }
}
