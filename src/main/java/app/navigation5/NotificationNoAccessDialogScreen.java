/*
 * Singleton navigation dialog key without fields; every NotificationNoAccessDialogScreen compares
 * equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class NotificationNoAccessDialogScreen extends NavigationScreen {
    public static final NotificationNoAccessDialogScreen INSTANCE = new NotificationNoAccessDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationNoAccessDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 1916447345;
    }

    @Override
    public final String toString() {
        return "NotificationNoAccessDialogScreen";
    }
}
