/*
 * Singleton navigation dialog key without fields; every TakeFrontOfProductDialogScreen compares
 * equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class TakeFrontOfProductDialogScreen extends NavigationScreen {
    public static final TakeFrontOfProductDialogScreen INSTANCE = new TakeFrontOfProductDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TakeFrontOfProductDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return -212309129;
    }

    @Override
    public final String toString() {
        return "TakeFrontOfProductDialogScreen";
    }
}
