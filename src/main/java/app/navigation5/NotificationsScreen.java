/*
 * Singleton navigation screen without fields; every NotificationsScreen compares equal, hashes to
 * one constant and prints as the class name.
 */
package app.navigation5;

public final class NotificationsScreen extends NavigationScreen {
    public static final NotificationsScreen INSTANCE = new NotificationsScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationsScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return -1188140832;
    }

    @Override
    public final String toString() {
        return "NotificationsScreen";
    }
}
