/*
 * Singleton navigation dialog key without fields; every QuitSubmitProductDialogScreen compares
 * equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class QuitSubmitProductDialogScreen extends NavigationScreen {
    public static final QuitSubmitProductDialogScreen INSTANCE = new QuitSubmitProductDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuitSubmitProductDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 1281060047;
    }

    @Override
    public final String toString() {
        return "QuitSubmitProductDialogScreen";
    }
}
