/*
 * Singleton navigation dialog key without fields; every TakeIngredientsDialogScreen compares
 * equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class TakeIngredientsDialogScreen extends NavigationScreen {
    public static final TakeIngredientsDialogScreen INSTANCE = new TakeIngredientsDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TakeIngredientsDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 448441122;
    }

    @Override
    public final String toString() {
        return "TakeIngredientsDialogScreen";
    }
}
