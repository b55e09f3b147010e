/*
 * Singleton navigation dialog key without fields; every ProductRatingDialogScreen compares equal,
 * hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class ProductRatingDialogScreen extends NavigationScreen {
    public static final ProductRatingDialogScreen INSTANCE = new ProductRatingDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductRatingDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return -111520749;
    }

    @Override
    public final String toString() {
        return "ProductRatingDialogScreen";
    }
}
