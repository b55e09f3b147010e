/*
 * Singleton content screen without fields; every SettingsScreen compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class SettingsScreen extends ContentScreen {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingsScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return 1303075894;
    }

    @Override
    public final String toString() {
        return "SettingsScreen";
    }
}
